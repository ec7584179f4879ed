/*
 * Asks the server to check a company against a job category and reports back through
 * CheckCompanyCallback. There are three outcomes: skip when the category or company is missing,
 * success with the returned data, or failure when the reply is empty or the request errors. While
 * the request runs, a BaseActivity context is marked busy and keeps the subscription.
 */
package com.dortefen.client.module.number.publish.net.task

import android.content.Context
import android.text.TextUtils
import com.dortefen.client.module.number.publish.bean.PublishModuleSingle
import com.dortefen.client.module.number.publish.bean.agentCompany.JobCheckCompanyVo
import com.dortefen.client.module.number.publish.net.manager.PublishUrlManager
import com.dortefen.client.module.number.publish.utils.NetUtils
import com.dortefen.client.module.number.publish.view.activity.base.BaseActivity
import com.dortefen.hrg.utils.log.Logger
import io.reactivex.android.schedulers.AndroidSchedulers

//需要单独的CateId
class ZpCheckComHelper {
    val TAG: String = ZpCheckComHelper::class.java.simpleName
    /**
     * Uses the company id held by PublishModuleSingle as the company to check.
     */
    fun checkCompanyTask(context: Context?, cateId: String?, checkCompanyCallback: CheckCompanyCallback?) {
        checkCompanyTask(context, cateId, PublishModuleSingle.getInstance().curCompanyId, checkCompanyCallback)
    }

    fun checkCompanyTask(context: Context?, cateId: String?, companyId: String?, checkCompanyCallback: CheckCompanyCallback?) {
        // An empty category, the category "0", or an empty company id reports a skip and sends no
        // request, so cateId "0" never reaches the network.
        if (TextUtils.isEmpty(cateId) || "0" == cateId || TextUtils.isEmpty(companyId)) {
            checkCompanyCallback?.onSkipCheckCompany()
            return
        }
        // With no URL entry the method returns without calling any callback method.
        val urlBean = PublishUrlManager.getPublishUrl(54)
                ?: return
        // A null or non-BaseActivity context still runs the request, but it gets no busy state and
        // does not store the subscription.
        val activity = context as? BaseActivity
        activity?.setOnBusy(true)
        // Results are switched to the main thread, so the busy flag and the callbacks run there.
        val observable = ZpCheckCompanyTask(urlBean.reqUrl, urlBean.reqParam)
                .setCateId(cateId)
                .setCompanyId(companyId)
                .method(urlBean.reqMethod)
                .exec().observeOn(AndroidSchedulers.mainThread())
        val disposable = observable.subscribe({ resultBaseBeanResultBase ->
            activity?.setOnBusy(false)
            // A reply with null data counts as a failure, not as success with null.
            if (resultBaseBeanResultBase != null && resultBaseBeanResultBase.data != null) {
                checkCompanyCallback?.onCheckCompanySuccess(resultBaseBeanResultBase.data)
            } else {
                checkCompanyCallback?.onCheckCompanyFailed(Throwable("获取数据失败"))
            }
        }, { throwable ->
            activity?.setOnBusy(false)
            if (throwable != null) {
                Logger.d(TAG, throwable.message)
            }
            // Shows the shared network error tip before the callback hears of the failure.
            NetUtils.netErrorTip(throwable)
            checkCompanyCallback?.onCheckCompanyFailed(throwable)
        })
        // The activity keeps the subscription among its disposables.
        activity?.addDisposable(disposable)
    }

    interface CheckCompanyCallback {
        fun onSkipCheckCompany()
        fun onCheckCompanyFailed(throwable: Throwable?)
        fun onCheckCompanySuccess(jobCheckCompanyVo: JobCheckCompanyVo?)
    }
}
