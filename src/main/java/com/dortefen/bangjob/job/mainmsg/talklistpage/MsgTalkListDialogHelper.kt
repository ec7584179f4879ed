package com.dortefen.bangjob.job.mainmsg.talklistpage

import android.content.DialogInterface
import androidx.lifecycle.LifecycleOwner
import com.dortefen.client.framework.dialogctr.IOverflow
import com.dortefen.client.framework.dialogctr.IOverflowCreate
import com.dortefen.client.framework.dialogctr.OverflowCtr
import com.dortefen.zpb.settle.`in`.guidereply.GuideReplyEntry
import com.dortefen.zpb.settle.`in`.guidereply.IGuideReplyListener
import com.dortefen.zpb.settle.`in`.guidereply.bean.GuideReplyVo
import com.dortefen.zpb.settle.`in`.guidereply.view.JobBIMGuideReplyDialog
import com.dortefen.zpb.settle.`in`.util.JobLogger
import com.dortefen.zpb.settle.`in`.util.ShowUtil

/**
 * 会话列表页的弹窗：自动回复引导
 */
class MsgTalkListDialogHelper(private val lifecycleOwner: LifecycleOwner) {

    fun onIMGuideReplyDialog() {
        GuideReplyEntry.requestGuideReply(lifecycleOwner, object : IGuideReplyListener {
            override fun onSuccess(replyVo: GuideReplyVo) {
                if (!replyVo.isValid()) {
                    JobLogger.d(" replyVo.isValid... data=$replyVo")
                    return
                }
                OverflowCtr.offer(IOverflowCreate { activity ->
                    object : IOverflow {
                        private val dismissListeners = ArrayList<DialogInterface.OnDismissListener>()
                        val dialog = JobBIMGuideReplyDialog.newDialog(activity, replyVo, null)
                        override fun show() {
                            dialog?.let {
                                it.setOnDismissListener {
                                    for (listener in dismissListeners) {
                                        try {
                                            listener.onDismiss(dialog)
                                        } catch (e: Exception) {
                                        }
                                    }
                                }
                                ShowUtil.showDialog(it, activity)
                            }
                        }

                        override fun isOverflowShow(): Boolean = dialog != null && dialog.isShowing

                        override fun addCloseListener(listener: DialogInterface.OnDismissListener) {
                            dismissListeners.remove(listener)
                            dismissListeners.add(listener)
                        }
                    }
                }, replyVo.toastId, replyVo.pageId)
            }

            override fun onFail(e: Throwable) {
                JobLogger.e(e)
            }
        })
    }
}
