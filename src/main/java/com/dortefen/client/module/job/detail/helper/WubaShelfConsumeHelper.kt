/*
 * Sends a shelf-consume request for a job and routes the reply by its jumpCode. The activity shows
 * a busy state while the request runs. Code 0 opens the reply's jumpUrl in a web page, and code 3
 * shows a confirmation dialog. Codes 1, 2, 4, 5 and 6 pass the reply to the optional listener.
 * Confirming the dialog calls requestComsumeTask again with isConsume set to 1, and that second
 * reply goes through the same routing.
 */
package com.dortefen.client.module.job.detail.helper

import android.app.Activity
import com.dortefen.bangbang.uicomponents.IMAlert
import com.dortefen.client.core.logger.core.Logger
import com.dortefen.client.framework.base.BaseActivity
import com.dortefen.client.framework.base.CommonWebViewActivity
import com.dortefen.client.framework.component.trace.ZCMTrace
import com.dortefen.client.framework.protoconfig.module.jobdetail.listener.ConsumeListener
import com.dortefen.client.framework.protoconfig.module.jobdetail.vo.JobWubaShelfConsumeVo
import com.dortefen.client.framework.zlog.page.PageInfo
import com.dortefen.client.module.job.detail.task.WubaShelfConsumeTask

object WubaShelfConsumeHelper {

    fun requestComsumeTask(act: Activity, jobId: String, entryFlag: Int, isConsume: Int, consumeListener: ConsumeListener?) {
        // The cast throws ClassCastException if the caller passes an Activity that is not a
        // BaseActivity. Busy state and the dialog both need that type.
        val activity = act as BaseActivity
        // Busy is turned on before subscribing and turned off in both the success and error
        // callbacks, so a failed request doesn't leave the indicator on.
        activity.setOnBusy(true)
        WubaShelfConsumeTask(jobId, entryFlag, isConsume).exeForObservable().subscribe({
            activity.setOnBusy(false)
            // A null reply only clears the busy state. Nothing is opened and the listener is not
            // called.
            if (null != it) {
                Logger.d("消耗接口.jobId:" + jobId + ",entryFlag:" + entryFlag + ", comsumeVo:" + it.toString())
                // Any jumpCode not handled below, such as 7, is silently dropped and the listener
                // is not notified.
                if (it.jumpCode == 0) {
                    CommonWebViewActivity.startActivity(
                            activity,
                            "",
                            it.jumpUrl,
                            null,
                            12002,
                            -1,
                            false,
                            false
                    )
                } else if (1 == it.jumpCode) {
                    // Codes 1, 2, 4, 5 and 6 all hand the reply unchanged to the listener. With a
                    // null listener the reply is discarded.
                    consumeListener?.onConsume(it)
                } else if (3 == it.jumpCode) {
                    showComsumeDialog(activity, it, jobId, entryFlag, consumeListener)
                } else if (4 == it.jumpCode) {
                    consumeListener?.onConsume(it)
                } else if (5 == it.jumpCode) {
                    consumeListener?.onConsume(it)
                } else if (2 == it.jumpCode) {
                    consumeListener?.onConsume(it)
                } else if (6 == it.jumpCode) {
                    consumeListener?.onConsume(it)
                }
            }
        }, {
            activity.setOnBusy(false)
        })
    }

    /**
     * Shows the dialog only when popWindow is non-null. Otherwise nothing happens and the listener
     * is never called for this reply.
     */
    private fun showComsumeDialog(activity: BaseActivity, wubaShelfComsumeVo: JobWubaShelfConsumeVo, jobId: String, entryFlag: Int, comsumeListener: ConsumeListener?) {
        Logger.d("消耗确认.jobId:" + jobId + ",entryFlag:" + entryFlag + ",comsumeVo:" + wubaShelfComsumeVo.toString())
        if (null != wubaShelfComsumeVo.popWindow) {
            ZCMTrace.trace(PageInfo.get(activity), "zcm_position_wuba_shelf_confirm_dialog_show")
            val builder = IMAlert.Builder(activity)
            builder.setTitle(wubaShelfComsumeVo.popWindow.popWindowTitle)
            builder.setMessage(wubaShelfComsumeVo.popWindow.popWindowContent)
            builder.setEditable(false)
            builder.setPositiveButton(
                    "确定"
            ) { _, _ ->
                // 上架
                ZCMTrace.trace(PageInfo.get(activity), "zcm_position_wuba_shelf_confirm_dialog_click", "0")
                // Re-sends the request with the same jobId, entryFlag and listener, but with
                // isConsume set to 1. The trace value "0" marks confirm and "1" marks cancel.
                requestComsumeTask(activity, jobId, entryFlag,
                        1,
                        comsumeListener)
            }
            // Cancel only records the trace. No request is sent and the listener is not notified.
            builder.setNegativeButton(
                    "取消"
            ) { _, _ ->
                // 取消
                ZCMTrace.trace(PageInfo.get(activity), "zcm_position_wuba_shelf_confirm_dialog_click", "1")
            }
            builder.create().show()
        }
    }
}
