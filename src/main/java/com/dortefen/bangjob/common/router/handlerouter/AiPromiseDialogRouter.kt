/*
 * Handles a router path by fetching promise-reminder data with AiInterPromiseTask and acting on
 * the result on the main thread. hand reads isAutoOpen, autoOpenSource and scene from the packet
 * JSON and subscribes to the request. handleResponse then either queues a PromiseReminderDialog
 * through OverflowCtr, or calls setAIInterInfoOpen(context, 1) when no pop-up is flagged and the
 * scene is not "tab". showOverflowDialog picks one of two queues: offer, keyed by dialogId and the
 * parsed pageDefine, or offerLocal, keyed by the raw pageDefine. Each queued IOverflow builds its
 * dialog inside createView and passes the dialog's dismissal on to listeners registered through
 * addCloseListener.
 */
package com.dortefen.bangjob.common.router.handlerouter

import android.app.Activity
import android.content.Context
import android.content.DialogInterface.OnDismissListener
import android.text.TextUtils
import com.dortefen.client.framework.dialogctr.IOverflow
import com.dortefen.client.framework.dialogctr.IOverflowCreate
import com.dortefen.client.framework.dialogctr.OverflowCtr
import com.dortefen.client.framework.dialogctr.PageNameDefine
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler
import com.dortefen.hrg.utils.AndroidUtils
import com.dortefen.hrg.utils.log.Logger
import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse
import com.dortefen.jobb.information.interview.bean.PromiseReminderBean
import com.dortefen.jobb.information.interview.manager.OpenAiInterViewManager
import com.dortefen.jobb.information.interview.task.AiInterPromiseTask
import com.dortefen.jobb.information.interview.view.dialog.PromiseReminderDialog
import com.dortefen.zpb.settle.`in`.util.ShowUtil
import io.reactivex.android.schedulers.AndroidSchedulers

class AiPromiseDialogRouter : AbsUIRouterPathHandler() {


    companion object {
        /**
         * Log tag for request failures in hand.
         */
        val TAG: String = AiPromiseDialogRouter::class.java.simpleName
    }

    override fun hand(context: Context, packet: ZPRouterPacket) {
        // Drops triggers that arrive within the fast-click window, so a double tap does not start
        // two requests and queue two dialogs.
        if (AndroidUtils.isFastClick()) {
            return
        }
        val dataJson = packet.dataJSONNoNull
        // optInt returns 0 when the key is missing, and only the value 1 selects the dialogId
        // queue in showOverflowDialog; missing string keys come back as empty strings.
        val isAutoOpen = dataJson.optInt("isAutoOpen")
        val autoOpenSource = dataJson.optString("autoOpenSource")
        val scene = dataJson.optString("scene")
        val observable = AiInterPromiseTask(isAutoOpen, scene).exec()
            .observeOn(AndroidSchedulers.mainThread())
        // On success the response goes to handleResponse; on error the message is only logged, so
        // no dialog appears and nothing is retried.
        observable.subscribe(  // 各个事件发送时的回调
            { response ->
                handleResponse(context, response, isAutoOpen, autoOpenSource, scene)
            }
        ) { throwable ->
            Logger.d(TAG, throwable.message)
        }
    }

    private fun handleResponse(
        context: Context,
        response: IBaseResponse<PromiseReminderBean>,
        isAutoOpen: Int,
        autoOpenSource: String,
        scene: String
    ) {
        // When data is null, neither a dialog nor setAIInterInfoOpen happens.
        val responseData = response.data
        responseData?.let {
            if (PromiseReminderBean.PopWindowFlag.POP_WINDOW.value == it.popWindowFlag) {
                // 自动弹窗--进入弹窗队列
                it.sourcePage = autoOpenSource
                it.isAutoOpen = isAutoOpen
                showOverflowDialog(context, it, isAutoOpen)
            } else {
                // Example: scene "tab" with no pop-up flag does nothing, while any other scene,
                // including a missing one, calls setAIInterInfoOpen with 1.
                if (scene != "tab") {
                    OpenAiInterViewManager.getInstance()
                        .setAIInterInfoOpen(context, 1)
                }
            }
        }
    }

    /**
     * 自动弹出且有dialogId时按dialogId进入弹窗队列，否则按pageDefine进入本地队列
     */
    private fun showOverflowDialog(
        context: Context,
        responseData: PromiseReminderBean,
        isAutoOpen: Int
    ) {

        // Example: isAutoOpen 1 with a non-empty dialogId goes to offer; isAutoOpen 0, or 1 with
        // an empty dialogId, goes to offerLocal.
        if (isAutoOpen == 1 && !TextUtils.isEmpty(responseData.dialogId)) {
            OverflowCtr.offer(
                object : IOverflowCreate {
                    // OverflowCtr calls this with an activity, and the dialog field is created at
                    // that point; if createDialog returns null, show does nothing and
                    // isOverflowShow reports false.
                    override fun createView(activity: Activity): IOverflow {
                        return object : IOverflow {

                            /**
                             * 持有弹框 & 弹框初始化
                             */
                            private val dialog: PromiseReminderDialog? =
                                PromiseReminderDialog.createDialog(activity, responseData)


                            override fun show() {
                                dialog?.run {
                                    // The dismiss listener is set just before showing and calls
                                    // each registered listener; an exception from one listener is
                                    // swallowed so the rest still run.
                                    setOnDismissListener {
                                        for (dismissListener in mDismissListeners) {
                                            try {
                                                dismissListener?.onDismiss(dialog)
                                            } catch (e: Exception) {
                                            }
                                        }
                                    }
                                }
                                with(dialog) {
                                    this?.let {
                                        ShowUtil.showDialog(dialog, activity)
                                    }
                                }
                            }


                            /**
                             * 弹窗是否正在显示
                             */
                            override fun isOverflowShow(): Boolean {
                                return dialog != null && dialog!!.isShowing
                            }

                            private val mDismissListeners = ArrayList<OnDismissListener?>()

                            override fun addCloseListener(listener: OnDismissListener) {
                                // Clearing before adding keeps at most one listener, so each
                                // registration replaces the previous one.
                                mDismissListeners.clear()
                                mDismissListeners.add(listener)
                            }
                        }
                    }
                },
                responseData.dialogId,
                PageNameDefine.parser(responseData.pageDefine)
            )
        } else {
            // The local queue takes pageDefine as given, without PageNameDefine.parser.
            OverflowCtr.offerLocal(
                object : IOverflowCreate {
                    override fun createView(activity: Activity): IOverflow {
                        return object : IOverflow {
                            override fun isOverflowShow(): Boolean {
                                return dialog != null && dialog!!.isShowing
                            }

                            /**
                             * 弹框本身的展示
                             */
                            override fun show() {
                                dialog?.run {
                                    setOnDismissListener {
                                        for (dismissListener in mDismissListeners) {
                                            try {
                                                dismissListener?.onDismiss(dialog)
                                            } catch (e: Exception) {
                                            }
                                        }
                                    }
                                }
                                with(dialog) {
                                    this?.let {
                                        ShowUtil.showDialog(dialog, activity)
                                    }
                                }
                            }

                            /**
                             * 弹框持有者
                             */
                            private val dialog: PromiseReminderDialog? =
                                PromiseReminderDialog.createDialog(activity, responseData)
                            private val mDismissListeners = ArrayList<OnDismissListener?>()
                            override fun addCloseListener(listener: OnDismissListener) {
                                // Removing before adding stops the same listener from being added
                                // twice, but different listeners accumulate, unlike the clear in
                                // the offer branch.
                                mDismissListeners.remove(listener)
                                mDismissListeners.add(listener)
                            }
                        }
                    }
                },
                responseData.pageDefine
            )
        }
    }
}
