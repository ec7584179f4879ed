/*
 * Asks GuideReplyEntry for result-delivery data tied to the lifecycle owner and, when a valid
 * result arrives, queues a dialog with OverflowCtr instead of showing it directly. OverflowCtr
 * gets a factory that builds the dialog for an activity, plus frequency-control ids taken from the
 * result. The resulting IOverflow shows the dialog, reports whether it is showing, and forwards
 * the dialog's dismissal to every registered close listener. Failures are only logged.
 */
package com.dortefen.bangjob.job.talents

import android.content.DialogInterface

import androidx.lifecycle.LifecycleOwner

import com.dortefen.client.framework.dialogctr.IOverflow
import com.dortefen.client.framework.dialogctr.IOverflowCreate
import com.dortefen.client.framework.dialogctr.OverflowCtr
import com.dortefen.zpb.settle.`in`.guidereply.GuideReplyEntry
import com.dortefen.zpb.settle.`in`.guidereply.IResultDeliveryListener
import com.dortefen.zpb.settle.`in`.guidereply.bean.ResultDeliveryVo
import com.dortefen.zpb.settle.`in`.guidereply.view.JobBResultDeliveryDialog
import com.dortefen.zpb.settle.`in`.util.JobLogger
import com.dortefen.zpb.settle.`in`.util.ShowUtil

class TalentDialogHelper(lifecycleOwner: LifecycleOwner) {

    private val mLifecycleOwner: LifecycleOwner

    init {
        mLifecycleOwner = lifecycleOwner
    }

    fun onResultDeliveryDialog() {
        GuideReplyEntry.requestResultDelivery(mLifecycleOwner, object : IResultDeliveryListener {
            override fun onSuccess(resultVo: ResultDeliveryVo) {
                // An invalid result is logged and nothing is queued.
                if (resultVo == null || resultVo.isValid() == false) {
                    JobLogger.d(" resultVo.isValid... data=" + (resultVo?:""))
                    return
                }
                OverflowCtr.offer(IOverflowCreate { activity ->
                    object : IOverflow {
                        private val mDismissListeners = ArrayList<DialogInterface.OnDismissListener>()
                        // Built once when the factory runs; if it is null, show does nothing and
                        // isOverflowShow reports false.
                        val dialog = JobBResultDeliveryDialog.newDialog(activity, resultVo, null)
                        override fun show() {
                            dialog?.let {
                                // Each registered listener is called in turn with the dialog; an
                                // exception from one is swallowed so the rest still run.
                                it.setOnDismissListener {
                                    for (dismissListener in mDismissListeners) {
                                        if (dismissListener != null) {
                                            try {
                                                dismissListener.onDismiss(dialog)
                                            } catch (e: Exception) {
                                            }
                                        }
                                    }
                                }
                                ShowUtil.showDialog( it, activity)
                            }
                        }

                        override fun isOverflowShow(): Boolean {
                            return dialog != null && dialog.isShowing()
                        }

                        override fun addCloseListener(listener: DialogInterface.OnDismissListener) {
                            // Removing first keeps a listener from being added twice, and
                            // re-adding it moves it to the end of the call order.
                            mDismissListeners.remove(listener)
                            mDismissListeners.add(listener)
                        }
                    }
                }, resultVo.frequencyControlToastId, resultVo.frequencyControlPageId)
            }

            override fun onFail(e: Throwable) {
                JobLogger.e(e)
            }
        })
    }
}
