/*
 * Asks for renewal guidance for the lifecycle owner and, when a bean arrives, offers a renewal
 * dialog to the overflow controller with the bean's toastId and parsed pageId. The controller's
 * createView call builds an IOverflow for an activity, which creates the dialog at once, shows it
 * through ShowUtil and reports whether it is showing. Close listeners given to addCloseListener
 * are kept in a list, and each is called when the dialog is dismissed. Request failures are only
 * logged.
 */
package com.dortefen.bangjob.job.home

import android.app.Activity
import android.content.DialogInterface
import androidx.lifecycle.LifecycleOwner
import com.dortefen.client.framework.dialogctr.IOverflow
import com.dortefen.client.framework.dialogctr.IOverflowCreate
import com.dortefen.client.framework.dialogctr.OverflowCtr
import com.dortefen.client.framework.dialogctr.PageNameDefine
import com.dortefen.zpb.settle.`in`.business.GuideIncomePayEntry
import com.dortefen.zpb.settle.`in`.business.IGuideIncomePayListener
import com.dortefen.zpb.settle.`in`.business.bean.IncomeGuidanceBean
import com.dortefen.zpb.settle.`in`.business.view.BusinessRenewalDialog
import com.dortefen.zpb.settle.`in`.util.JobLogger
import com.dortefen.zpb.settle.`in`.util.ShowUtil

class HomeDialogHelper(private val lifecycleOwner: LifecycleOwner) {

    fun getIncomePayEntry() {
        GuideIncomePayEntry.requestRenew(lifecycleOwner,object : IGuideIncomePayListener {
            override fun onSuccess(incomeGuidanceBean: IncomeGuidanceBean?) {
                // A null bean ends the flow, so nothing is offered to the controller.
                if(null == incomeGuidanceBean) return
                // The renewal dialog is queued through the overflow controller instead of being shown directly
                OverflowCtr.offer(object : IOverflowCreate{
                    override fun createView(activity: Activity): IOverflow {
                        return object : IOverflow{
                            private val mDismissListeners: MutableList<DialogInterface.OnDismissListener> = ArrayList()
                            /**
                             * newDialog may return null; then show does nothing and isOverflowShow
                             * returns false.
                             */
                            val dialog: BusinessRenewalDialog? = BusinessRenewalDialog.newDialog(activity, incomeGuidanceBean, null)

                            override fun show() {
                                if (dialog != null) {
                                    // The list is read at dismissal time, so listeners added after
                                    // show still run; each gets the dialog itself, not the
                                    // received interface.
                                    dialog.setOnDismissListener { di ->
                                        for (listener in mDismissListeners) {
                                            if (listener != null) {
                                                // An exception from one listener is caught so the
                                                // remaining listeners still run.
                                                try {
                                                    listener.onDismiss(dialog)
                                                } catch (e: Exception) {
                                                }
                                            }
                                        }
                                    }
                                    ShowUtil.showDialog(dialog, activity)
                                }
                            }

                            override fun isOverflowShow(): Boolean {
                                return dialog != null && dialog.isShowing()
                            }

                            override fun addCloseListener(listener: DialogInterface.OnDismissListener) {
                                // Removing first keeps one entry per listener, and a re-added
                                // listener moves to the end, so it runs last.
                                mDismissListeners.remove(listener)
                                mDismissListeners.add(listener)
                            }

                        }
                    }
                }, incomeGuidanceBean.toastId, PageNameDefine.parser(incomeGuidanceBean.pageId))
            }

            // On failure the error is logged and no dialog is offered.
            override fun onFail(e: Throwable?) {
                JobLogger.e(e)
            }
        })
    }

}
