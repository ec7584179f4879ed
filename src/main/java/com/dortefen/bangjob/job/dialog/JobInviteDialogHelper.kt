/*
 * Decides whether the new-user rights bottom sheet should appear when the invite page resumes.
 * Each resume runs checkShowNewUserRights. It stops if a sheet is open, already queued, or already
 * recorded in the user's MMKV store. Otherwise it requests NewUserRightsInfoTask, and the result
 * may call showRights. showRights hands a RollHolder to RollManager, so the sheet is built only
 * when that holder's show runs. The request's subscription is passed to the fragment through
 * addSubscription.
 */
package com.dortefen.bangjob.job.dialog

import android.content.Context

import com.dortefen.bangjob.job.talents.JobInviteConFragment
import com.dortefen.bangjob.job.task.GuideInfo
import com.dortefen.bangjob.job.task.GuideText
import com.dortefen.bangjob.job.task.NewUserRightsInfoTask
import com.dortefen.bangjob.job.task.RightsResultData
import com.dortefen.client.core.rx.`fun`.subscriber.SimpleSubscriber
import com.dortefen.client.framework.roll.RollHolder
import com.dortefen.client.framework.roll.RollManager
import com.dortefen.client.framework.utils.MMKVHelper

import rx.Subscription

class JobInviteDialogHelper(private val frag: JobInviteConFragment) {
    companion object {
        private const val TAG = "JobInviteDialogHelper"
        /**
         * Lives in the companion object, so every helper instance shares it. It is set before the
         * holder is queued and cleared only by the sheet's dismiss listener.
         */
        private var isRightsShow = false
    }

    private var rightsDivideDialog: NewUserRightsDivideDialog? = null


    fun onInvitePageResume() {
        checkShowNewUserRights()
    }

    private fun checkShowNewUserRights() {
        val showing = rightsDivideDialog?.isShowing
        if (showing == true || isRightsShow) {
            return
        }
        // Drops a reference to a sheet that exists but is not showing, so a later showRights
        // builds a fresh instance.
        rightsDivideDialog = null
        if (MMKVHelper.getUserKV()
                .decodeBool("new_user_rights_dialog_show", false)
        ) {//如果已经弹过了，不再弹
            return
        }
        val subscribe: Subscription =
            NewUserRightsInfoTask().exeForObservable().subscribe(object :
                SimpleSubscriber<RightsResultData>() {
                override fun onNext(rightsResultData: RightsResultData) {
                    super.onNext(rightsResultData)
                    val guideInfo: GuideInfo? = rightsResultData.guideInfo
                    if (guideInfo != null) {
                        val guideText1: GuideText? = guideInfo.guideText
                        // Shows the sheet only when the server enables the guide and sends text. A
                        // missing guideInfo skips straight to the authStatus check.
                        if (guideInfo.guideStatus && guideText1 != null) {
                            showRights(guideText1)
                        }
                    }
                    // Records the shown flag whenever authStatus is true, even if no sheet was
                    // shown, so later resumes stop before making a request.
                    if (rightsResultData.authStatus) {
                        MMKVHelper.getUserKV().encode("new_user_rights_dialog_show", true)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }
            })
        frag.addSubscription(subscribe)
    }

    private fun showRights(guide: GuideText) {
        if (isRightsShow) {
            return
        }
        val showing = rightsDivideDialog?.isShowing
        if (showing == true) {
            return
        }
        rightsDivideDialog = null
        val context = frag.context
        context?.let { _context ->
            isRightsShow = true
            RollManager.enqueueApply(context, object : RollHolder() {
                override fun show(context: Context?) {
                    rightsDivideDialog = NewUserRightsDivideDialog(_context, guide)
                    isRightsShow = true;
                    rightsDivideDialog?.apply {
                        setOnDismissListener {
                            callDialogDismiss()
                            rightsDivideDialog = null
                            isRightsShow = false
                        }
                    }
                    rightsDivideDialog?.show()
                }
            })
        }
    }

    fun onTabClick() {
    }

}
