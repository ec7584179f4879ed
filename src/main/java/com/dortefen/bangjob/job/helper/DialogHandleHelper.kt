/*
 * Registers a handler with ZpDialogCtr that turns server popup results (NetResultData) into
 * dialogs or router jumps, chosen by templateId. Each branch parses data.popupData into a bean for
 * its template and drops the popup when required fields are missing. It then either navigates at
 * once with ZPRouter or queues a dialog factory through OverflowCtr.offerLocal, keyed by
 * data.page. Queued entries are IOverflowCreate lambdas returning a dialog, or hand-written
 * IOverflow objects. Those build their dialog in show(), report visibility through
 * isOverflowShow() and forward dismissal to listeners added via addCloseListener.
 */
package com.dortefen.bangjob.job.helper

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.text.TextUtils
import com.dortefen.bangjob.job.dialog.CouponTopBarDialog
import com.dortefen.bangjob.job.dialog.JobManagerGuideWxDialog
import com.dortefen.bangjob.job.dialog.NewOperationPopDialog
import com.dortefen.bangjob.job.model.vo.NewOperationVo
import com.dortefen.bangjob.job.publish.DeResponseDeserialization
import com.dortefen.bangjob.job.task.NewOperationTask
import com.dortefen.client.core.utils.JsonUtils
import com.dortefen.client.framework.base.CommonBottomDialog
import com.dortefen.client.framework.dialogctr.IOverflow
import com.dortefen.client.framework.dialogctr.IOverflowCreate
import com.dortefen.client.framework.dialogctr.OverflowCtr
import com.dortefen.client.framework.jump.router.core.RouterSourceHelper
import com.dortefen.client.framework.jump.router.core.ZPRouter
import com.dortefen.client.framework.utils.CollectionUtils
import com.dortefen.hrg.dialogctr.NetResultData
import com.dortefen.hrg.dialogctr.ZpDialogCtr
import com.dortefen.hrg.dialogctr.dialogs.ChatListTipsDialogBean
import com.dortefen.hrg.dialogctr.dialogs.JobBChatListTipsDialog
import com.dortefen.hrg.dialogctr.dynamic.dialog.DynamicBottomDialog
import com.dortefen.hrg.dialogctr.dynamic.dialog.DynamicMiddleDialog
import com.dortefen.hrg.dialogctr.dynamic.dialog.DynamicTopDialog
import com.dortefen.hrg.utils.log.Logger
import com.dortefen.zpb.imchatquick.dialog.replytips.ZpbReplyRateQueryBean
import com.dortefen.zpb.imchatquick.dialog.replytips.ZpbReplyRateQueryDialog
import com.dortefen.zpb.imchatquick.utils.ShowUtil
import com.dortefen.zpb.settle.`in`.guidereply.bean.IMGuideInfoVo
import com.dortefen.zpb.settle.`in`.guidereply.view.JobBIMGuideInfoDialog
import org.json.JSONObject

/**
 * Constructing the helper does its work: init assigns the ZpDialogCtr handler, and the instance
 * keeps no fields of its own.
 */
class DialogHandleHelper {
    companion object {
        /**
         * Each constant is matched against NetResultData.templateId in the handler below. The name
         * suffix does not follow the value: template_20 is 2000 and template_22 is 2002.
         */
        const val template_1 = 1001L  //券 dialog，各种券信息 1001
        const val template_2 = 1002L  //微信二维码引导 1002
        const val template_20 = 2000L  //通用dialog 2000
        const val template_22 = 2002L  //sop手机弹窗 2002

        const val template_3 = 1003L  //本地蜂窝 1003
        const val template_4 = 1004L  //jg蜂窝 1004
        const val template_5 = 1005L  //im蜂窝 1005

        const val template_6 = 1006L  //月卡 1006
        const val template_7 = 1007L  //奖励视频 1007
        const val template_8 = 1008L  //底部弹窗 1008
        const val template_9 = 1009L  //回复率提升浮窗 1009
        const val template_10 = 1010L//免费四件套送 浮窗
        const val template_11 = 1011L//AI面试
        const val template_12 = 1012L//IM通用浮窗
        const val template_13 = 1013L//新会话列表弹窗

        const val TAG = "DialogHandleHelper"
    }

    init {
        ZpDialogCtr.dialogHandler = object : ZpDialogCtr.IZPDialogHandler {
            // The labelled run lets the else branch return false from handle itself, while every
            // matched branch falls through to true. A true result therefore means only that the
            // template was recognised, even when the branch returns early without queuing
            // anything.
            override fun handle(activity: Activity, data: NetResultData): Boolean = run setDialogHandler@{
            when (data.templateId) {
                template_1 -> showCouponTopBar(activity, data)
                template_2 -> showWxGuideDialog(activity, data)
                // Three ids share the beehive branch and differ only in the NewOperationTask popup
                // type passed through to the dialog.
                template_3 -> showBeehiveDialog(activity, data, NewOperationTask.POPUP_NEARBY)
                template_4 -> showBeehiveDialog(activity, data, NewOperationTask.POPUP_JOB)
                template_5 -> showBeehiveDialog(activity, data, NewOperationTask.POPUP_IM)
                template_8 -> showBottomSheetDialog(activity, data)
                template_9 -> handleReplyRateQuery(activity, data)
                template_10 -> handleFreeRecruitDialog(activity, data)
                template_11 -> handleAiPromiseDialog(activity, data)
                template_22 -> handleTwiceDynamicDialog(activity, data)
                template_20 -> handleDynamicDialog(activity, data)
                template_12 -> handleChatCommonDialog(activity, data)
                template_13 -> handleChatListTipsDialog(activity, data)
                else -> return@setDialogHandler false
            }
            return@setDialogHandler true
        } }
    }

    /**
     * Queues a NewOperationPopDialog for the first entry of activities only. A null parse result
     * or a null or empty activities list queues nothing.
     */
    private fun showBeehiveDialog(activity: Activity, data: NetResultData, type: String) {
        val operationData = JsonUtils.getDataFromJson(
            data.popupData,
            NewOperationPopDialog.OperationData::class.java
        )
        if (operationData != null) {
            if (operationData.activities == null || operationData.activities.isEmpty()) {
                return
            }
            // The factory gets the activity OverflowCtr shows on, which may be null, so it falls
            // back to the activity the handler was called with.
            OverflowCtr.offerLocal(IOverflowCreate { overflowActivity ->
                NewOperationPopDialog(overflowActivity
                        ?: activity, type, operationData.activities[0])
            }, data.page)
        }
    }

    /**
     * Follows the beehive pattern: parse JobManageGuideWx, require a non-empty
     * mOperationActivities and build the dialog from its first entry.
     */
    private fun showWxGuideDialog(activity: Activity, data: NetResultData) {
        val jobManageGuideWx = JsonUtils.getDataFromJson(
            data.popupData,
            NewOperationVo.Result.JobManageGuideWx::class.java
        )
        if (jobManageGuideWx != null) {
            if (!CollectionUtils.isNotEmpty(jobManageGuideWx.mOperationActivities)) {
                return
            }
            OverflowCtr.offerLocal(IOverflowCreate { overflowActivity ->
                val dialog = JobManagerGuideWxDialog(
                    overflowActivity ?: activity,
                    jobManageGuideWx.mOperationActivities.get(0),
                )
                // The dialog is passed to its own setCurrentBottomState each time the factory
                // runs, before the instance is handed back to OverflowCtr.
                dialog.setCurrentBottomState(dialog)
                dialog
            }, data.page)
        }
    }

    private fun showCouponTopBar(activity: Activity, data: NetResultData) {
        val couponActivity = JsonUtils.getDataFromJson(
            data.popupData,
            NewOperationVo.Result.CouponBean::class.java
        )
        if (couponActivity != null) {
            // couponConfig must be present and couponDetailList non-empty, and the picture check
            // below indexes couponDetailList[0], which relies on this guard.
            if (couponActivity.couponConfig == null || CollectionUtils.isEmpty(couponActivity.couponDetailList)) {
                return
            }
            if (TextUtils.isEmpty(couponActivity.couponConfig.templateType)) {
                return
            }
            // For the picture template the first coupon must carry a pic. For example,
            // templateType "picture" with an empty couponDetailList[0].pic queues nothing, while
            // any other non-empty templateType with a non-empty list reaches the offer.
            if ("picture" == couponActivity.couponConfig.templateType
                && (CollectionUtils.isEmpty(couponActivity.couponDetailList)
                        || TextUtils.isEmpty(couponActivity.couponDetailList[0].pic))
            ) {
                return
            }
            if ("coupon" == couponActivity.couponConfig.templateType
                && CollectionUtils.isEmpty(couponActivity.couponDetailList)
            ) {
                return
            }
            OverflowCtr.offerLocal(IOverflowCreate { overflowActivity ->
                CouponTopBarDialog(overflowActivity ?: activity, couponActivity)
            }, data.page)
        }
    }

    /**
     * Unlike the other queued branches, this dialog is built eagerly on the handler's activity.
     * The factory ignores the activity OverflowCtr supplies and returns that same instance.
     */
    private fun showBottomSheetDialog(activity: Activity, data: NetResultData) {
        val dialogData = JsonUtils.getDataFromJson(
            data.popupData,
            CommonBottomDialog.CommonBottomDialogData::class.java
        )
        if (dialogData != null) {
            // A popup is dropped only when title and content are both empty; either one alone is
            // enough to show it.
            if (TextUtils.isEmpty(dialogData.title) && TextUtils.isEmpty(dialogData.content)) {
                return
            }
            val dialog = CommonBottomDialog.Builder(activity)
                .setTitle(dialogData.title)
                .setContent(dialogData.content)
                .setSource(dialogData.source)
                .setConfirmButton(dialogData.rightBtn, { v ->
                    ZPRouter.navigation(RouterSourceHelper.of(activity), dialogData.rightUrl)
                })
                .setCancelButton(dialogData.leftBtn, { v ->
                    ZPRouter.navigation(RouterSourceHelper.of(activity), dialogData.leftUrl)
                })
                .build()
            OverflowCtr.offerLocal(IOverflowCreate {
                dialog
            }, data.page)
        }
    }

    /**
     * 高意向待接待求职者回复率查询浮层
     */
    @SuppressLint("LongLogTag")
    private fun handleReplyRateQuery(activity: Activity, data: NetResultData) {
        Logger.d(TAG, "handleReplyRateQuery() called with:activity = $activity, data = $data")
        val queryBean = JsonUtils.getDataFromJson(data.popupData, ZpbReplyRateQueryBean::class.java)
        if (queryBean != null) {
            // A hand-written IOverflow defers building the dialog until OverflowCtr calls show(),
            // and lets the controller hear when it closes.
            OverflowCtr.offerLocal(IOverflowCreate {
                object : IOverflow {
                    var dialog: ZpbReplyRateQueryDialog? = null
                    /**
                     * Holds the listeners OverflowCtr registers; they are replayed when the dialog
                     * is dismissed.
                     */
                    val mDismissListeners: MutableList<DialogInterface.OnDismissListener?> =
                        ArrayList()

                    override fun show() {
                        //显示新弹窗
                        dialog = ZpbReplyRateQueryDialog(activity, queryBean)
                        // The wrapper fans dismissal out to every registered listener, passing the
                        // dialog field rather than the DialogInterface argument. Because the try
                        // wraps the whole loop, an exception from one listener skips the rest and
                        // is swallowed.
                        dialog!!.setOnDismissListener(DialogInterface.OnDismissListener { dialog1: DialogInterface? ->
                            try {
                                for (listener in mDismissListeners) {
                                    listener?.onDismiss(dialog)
                                }
                            } catch (e: Exception) {
                            }
                        })
                        // The dialog is built on the handler's activity but shown through the
                        // activity OverflowCtr supplied, falling back to the handler's activity
                        // when that is null.
                        ShowUtil.showDialog(dialog, { it ?: activity }())
                    }

                    override fun isOverflowShow(): Boolean {
                        // Before show() has run there is no dialog, so the overflow reports not
                        // showing.
                        return if (dialog == null) false else dialog!!.isShowing
                    }

                    override fun addCloseListener(listener: DialogInterface.OnDismissListener) {
                        // Removing before adding keeps each listener registered at most once, so
                        // registering the same listener twice still gives one callback per
                        // dismissal.
                        mDismissListeners.remove(listener)
                        mDismissListeners.add(listener)
                    }
                }
            }, data.page)
        }
    }

    /**
     * 限时免费握手浮层
     */
    private fun handleFreeRecruitDialog(act: Activity, data: NetResultData) {
        Logger.d(
            TAG,
            "handleFreeRecruitDialog() called with activity: $act, hasPopupData: ${data.popupData != null}"
        )
        // optString returns an empty string, not null, for a missing key, so an empty url is
        // treated like a null popupData and stops the navigation. Malformed JSON makes the JSONObject constructor throw.
        val url = data.popupData?.let { JSONObject(it).optString("url") }?.takeIf { it.isNotEmpty() }
        url ?: return
        // This template never queues a dialog; it jumps straight to the router without waiting on
        // OverflowCtr.
        ZPRouter.navigation(RouterSourceHelper.of(act), url)
    }

    /**
     * AI面试浮层
     */
    private fun handleAiPromiseDialog(act: Activity, data: NetResultData) {
        Logger.d(
            TAG,
            "handleAiPromiseDialog() called with activity: $act, hasPopupData: ${data.popupData != null}"
        )
        // A missing "actionUrl" key yields an empty string, which is treated like a null popupData.
        val url = data.popupData?.let { JSONObject(it).optString("actionUrl") }?.takeIf { it.isNotEmpty() }
        url ?: return
        // Malformed JSON in popupData throws from the JSONObject constructor before this jump, and
        // nothing in this method catches it.
        ZPRouter.navigation(RouterSourceHelper.of(act), url)
    }

    /**
     * 通用动态浮层
     */
    @SuppressLint("LongLogTag")
    private fun handleDynamicDialog(act: Activity, data: NetResultData?) {
        Logger.d(TAG, "handleDynamicDialog() called with:activity = $act, data = $data")
        // Without a popupLocation nothing is queued. The let below walks the same null-safe chain
        // again only to bind the value.
        data?.popupConfig?.popupLocation ?: return
        data?.popupConfig?.popupLocation?.let { popupLocation ->
            var dialog: Dialog? = null
            OverflowCtr.offerLocal(IOverflowCreate {
                object : IOverflow {
                    val mDismissListeners: MutableList<DialogInterface.OnDismissListener?> =
                        ArrayList()

                    override fun show() {
                        // popupLocation picks the layout: "30" gives DynamicBottomDialog, "20"
                        // DynamicMiddleDialog and "10" DynamicTopDialog. Each is built on the
                        // activity OverflowCtr supplies, with the whole NetResultData, and any
                        // other value is logged and builds nothing.
                        val newDialog: Dialog? = when (popupLocation) {
                            //悬浮
                            "30" -> {
                                DynamicBottomDialog.newInstance(
                                    activity = it,
                                    data = data
                                )
                            }
                            //中间
                            "20" -> {
                                DynamicMiddleDialog.newInstance(
                                    activity = it,
                                    data = data
                                )
                            }
                            //顶部
                            "10" -> {
                                DynamicTopDialog.newInstance(
                                    activity = it,
                                    data = data
                                )
                            }

                            else -> {
                                Logger.e(
                                    TAG,
                                    "handleDynamicDialog Unknown popupLocation: ${popupLocation}"
                                )
                                null
                            }
                        }
                        if (newDialog == null) {
                            // With no dialog built, show() returns without displaying anything and
                            // the shared slot keeps its previous value.
                            return
                        }
                        dialog = newDialog
                        // Each listener call has its own try, so one failure does not skip the
                        // others. After a listener returns normally the slot is cleared, so
                        // isOverflowShow() then reports false.
                        dialog!!.setOnDismissListener(DialogInterface.OnDismissListener { dialog1: DialogInterface? ->
                            for (listener in mDismissListeners) {
                                try {
                                    listener?.onDismiss(dialog)
                                    dialog = null
                                } catch (e: Exception) {
                                }
                            }
                        })
                        ShowUtil.showDialog(dialog, it)
                    }

                    override fun isOverflowShow(): Boolean {
                        return dialog?.isShowing ?: false
                    }

                    override fun addCloseListener(listener: DialogInterface.OnDismissListener) {
                        // Clearing first makes a later registration replace the earlier listener
                        // rather than join it, which is what lets the dismiss loop clear the slot
                        // after one call.
                        mDismissListeners.clear()//只处理一个弹窗
                        mDismissListeners.add(listener)
                    }
                }
            }, data.page)
        }
    }

    /**
     * IM通用浮窗
     */
    private fun handleChatCommonDialog(act: Activity, data: NetResultData) {
        Logger.d(
            TAG,
            "handleChatCommonDialog() called with activity: $act, hasPopupData: ${data.popupData != null}"
        )
        // This branch parses IMGuideInfoVo with DeResponseDeserialization instead of JsonUtils; a
        // null result queues nothing.
        val vo = DeResponseDeserialization.fromJson(data.popupData, IMGuideInfoVo::class.java)
        if (vo == null) {
            return
        }
        OverflowCtr.offerLocal(IOverflowCreate {
            object : IOverflow {
                var dialog: JobBIMGuideInfoDialog? = null
                val mDismissListeners: MutableList<DialogInterface.OnDismissListener?> =
                    ArrayList()

                override fun show() {
                    // When OverflowCtr supplies no activity, no dialog is built, the safe call
                    // skips the listener setup, and ShowUtil.showDialog receives null for both
                    // arguments.
                    dialog = it?.let { act -> JobBIMGuideInfoDialog(act, vo, null) }
                    dialog?.setOnDismissListener(DialogInterface.OnDismissListener { dialog1: DialogInterface? ->
                        try {
                            for (listener in mDismissListeners) {
                                listener?.onDismiss(dialog)
                            }
                        } catch (e: Exception) {
                        }
                    })
                    ShowUtil.showDialog(dialog, it)
                }

                override fun isOverflowShow(): Boolean {
                    return dialog?.isShowing ?: false
                }

                override fun addCloseListener(listener: DialogInterface.OnDismissListener) {
                    // As in the reply-rate overflow, remove-then-add keeps each listener
                    // registered once.
                    mDismissListeners.remove(listener)
                    mDismissListeners.add(listener)
                }
            }
        }, data.page)
    }

    /**
     * sop手机弹窗---跳转H5
     */
    private fun handleTwiceDynamicDialog(act: Activity, data: NetResultData) {
        Logger.d(
            TAG,
            "handleTwiceDynamicDialog() called with activity: $act, hasPopupData: ${data.popupData != null}"
        )
        // The target comes from the jumpUrl key of popupData, and the jump happens immediately
        // instead of going through OverflowCtr.
        val url = data.popupData?.let { JSONObject(it).optString("jumpUrl") }
        url ?: return
        ZPRouter.navigation(RouterSourceHelper.of(act), url)
    }

    private fun handleChatListTipsDialog(act: Activity, data: NetResultData) {
        Logger.d(
            TAG,
            "handleChatListTipsDialog() called with activity: $act, hasPopupData: ${data.popupData != null}"
        )
        val bean = JsonUtils.getDataFromJson(data.popupData, ChatListTipsDialogBean::class.java)
        if (bean == null) {
            return
        }
        // OverflowCtr.warpDialog takes a plain factory from Activity to dialog, so no hand-written
        // IOverflow is needed here. The lambda is typed to take a non-null Activity, unlike the
        // IOverflowCreate factories above.
        OverflowCtr.offerLocal(OverflowCtr.warpDialog { activity: Activity ->
            JobBChatListTipsDialog(activity, bean)
        }, data.page)
    }
}
