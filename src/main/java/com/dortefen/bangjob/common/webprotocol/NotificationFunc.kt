/*
 * Relays notifications from a web page to native listeners: parse turns the JSON into Param, and
 * invoke reads its actionkey. When the data map is non-empty, sendNotifyWithData handles two known
 * keys with a typed event or a recommend-switch update. Otherwise the key is mapped through a
 * fixed table to a native event name and posted both as an empty RxBus event and through
 * DynamicUpdateApi. Keys missing from the table are posted unchanged, so listeners must watch for
 * the exact string the page sends.
 */
package com.dortefen.bangjob.common.webprotocol

import android.text.TextUtils

import com.google.gson.annotations.SerializedName
import com.dortefen.bangjob.common.task.TaskManager
import com.dortefen.bangjob.job.helper.GetRecommendHelper
import com.dortefen.client.core.rx.module.bus.RxBus
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent
import com.dortefen.client.core.utils.JsonUtils
import com.dortefen.client.framework.hybrid.core.AbstractWebInvokeParser
import com.dortefen.client.framework.hybrid.core.WebContext
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.JobResumeListItemVo
import com.dortefen.job.dynamicupdate.DynamicUpdateApi

/**
 * 页面间通信 自定义
 * 例如 简历设置页面修改"开启推荐服务"开关后，需要通知沟通页面更新状态
 */
class NotificationFunc(context: WebContext) : AbstractWebInvokeParser<NotificationFunc.Param>(context) {
    val TAG = javaClass.simpleName
    override fun parse(json: String): Param {
        val param: Param? = JsonUtils.getDataFromJson(json, Param::class.java)
        return param as Param
    }

    /**
     * Returns true at once when the key is null or empty; every path past that check returns
     * false.
     */
    override fun invoke(context: WebContext, param: Param?): Boolean {
        val rxBusMessageKey = param?.actionkey
        if (TextUtils.isEmpty(rxBusMessageKey)) {
            return true
        }
        // A non-empty data map takes a separate path: only the keys handled in sendNotifyWithData
        // produce anything, and the empty event and DynamicUpdateApi notify below are skipped.
        if (param?.data != null && !param.data.isNullOrEmpty()) {
            sendNotifyWithData(param)
            return false;
        }
        // Starts as the page's key so that any key not matched below is posted as is; for example
        // bjob:refreshPositionList becomes job_list_refresh, while bjob:buyShelfResourcePaySuccess
        // keeps its own name.
        var messageKeyProxy: String? = rxBusMessageKey
        when {
            "bjob:signInSuccess" == rxBusMessageKey -> {// 签到成功
                messageKeyProxy = "headbar_sign_in_view_not_edit";
            }
            "bjob:interviewerInviteSuccess" == rxBusMessageKey -> {// 委托远程面试
                messageKeyProxy = "interviewer_invite_success";
            }
            "bjob:buyShelfResourcePaySuccess" == rxBusMessageKey -> {
                messageKeyProxy = "bjob:buyShelfResourcePaySuccess";
            }
            "bjob:buyCoinPackageSuccess" == rxBusMessageKey -> {// 购买爆米花卡
                messageKeyProxy = "pay_success_changed_invite_card";
            }
            "bjob:refreshInviteData" == rxBusMessageKey -> {// 资源位投放页面委托面试，返回后刷新数据
                messageKeyProxy = "refresh_invite_list_and_card_data";
            }
            "bjob:gjPasswordChangeSuccess" == rxBusMessageKey -> {// 修改赶集密码成功
                messageKeyProxy = "notify_ganji_passwd_change_succeed";
            }
            "bjob:refreshPositionList" == rxBusMessageKey -> {// 刷新职位列表
                messageKeyProxy = "job_list_refresh";
            }
            "bjob:zcm_unregister_success" == rxBusMessageKey -> {// 注销成功
                messageKeyProxy = "user_unregister_success";
            }
            "bjob:successful_listing" == rxBusMessageKey -> {// 职位上架成功刷新
                messageKeyProxy = "job_put_qulity_shelve_on";
            }
            "bjob:shelve_state_change" == rxBusMessageKey -> {// 职位上下架状态改变
                messageKeyProxy = "shelve_state_change";
            }
        }


        // Both channels receive the same name with an empty payload, so native pages listening on
        // either one see the event.
        RxBus.getInstance().postEmptyEvent(messageKeyProxy)
        DynamicUpdateApi.sendNotify(messageKeyProxy, "")
        return false;
    }

    /**
     * 发送带数据的event
     * @param param
     */
    private fun sendNotifyWithData(param: Param) {
        // For bjob:resumeDownSuccess a JobResumeListItemVo is filled from the data map, task 1006
        // is committed and the object is posted as a SimpleEvent keyed by the page's own key;
        // values of the wrong type leave their fields null or at the default instead of failing.
        val rxBusMessageKey = param.actionkey
        if (!TextUtils.isEmpty(rxBusMessageKey)) {
            if ("bjob:resumeDownSuccess" == rxBusMessageKey) {
                val vo = JobResumeListItemVo()
                vo.phone = param.data?.get("phone") as? String
                if (param.data?.get("protectphone") is Int) {
                    vo.protectphone = param.data?.get("protectphone") as Int
                }
                vo.resumeID = param.data?.get("resumeID") as? String
                TaskManager.commitTask("1006")
                RxBus.getInstance().postEvent(SimpleEvent(rxBusMessageKey, vo))
            }
            if ("bjob:changeRecommendResumeStatus" == rxBusMessageKey) {
                // 修改【开启推荐服务】状态时，再提交
                val status = param.data?.get("status")
                // Only an Int status is acted on, and the switch flips and sendBroad runs only
                // when the state actually changes; e.g. SWITCH_OPEN while sRecommendSwitch is
                // already true does nothing, so repeated messages send no duplicate broadcast.
                if (status is Int) {
                    if (status == GetRecommendHelper.SWITCH_OPEN && !GetRecommendHelper.sRecommendSwitch) {
                        GetRecommendHelper.sRecommendSwitch = true
                        GetRecommendHelper.sendBroad()
                    } else if (status == GetRecommendHelper.SWITCH_CLOSE && GetRecommendHelper.sRecommendSwitch) {
                        GetRecommendHelper.sRecommendSwitch = false
                        GetRecommendHelper.sendBroad()
                    }
                }
            }
        }
    }


    class Param {
        // 前端自定义key表明是谁
        @SerializedName("actionkey")
        var actionkey: String? = null

        @SerializedName("data")
        var data: HashMap<String, Any>? = null
    }
}
