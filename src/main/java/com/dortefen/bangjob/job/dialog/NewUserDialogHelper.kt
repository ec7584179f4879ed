/*
 * Runs each time the invite page resumes and decides whether to queue a new-user guide dialog and
 * a rights dialog through RollManager. The guide is skipped when a user-scoped MMKV flag is set.
 * The rights dialog depends on a NewUserRightsInfoTask response and is queued only when
 * guideStatus is true and guideText is present. The companion flags are shared by every helper
 * instance and block duplicates while a dialog is queued or showing, and the dismiss listeners
 * reset both the flags and the instance references.
 */
package com.dortefen.bangjob.job.dialog

import android.content.Context

import com.dortefen.bangjob.job.fragment.JobInviteConFragment
import com.dortefen.bangjob.job.task.GuideText
import com.dortefen.bangjob.job.task.NewUserRightsInfoTask
import com.dortefen.bangjob.job.task.RightsResultData
import com.dortefen.client.core.rx.`fun`.subscriber.SimpleSubscriber
import com.dortefen.client.framework.roll.RollHolder
import com.dortefen.client.framework.roll.RollManager
import com.dortefen.client.framework.utils.MMKVHelper

class NewUserDialogHelper(private val frag: JobInviteConFragment) {

    private var guideDialog: NewUserGuideDialog? = null
    private var rightsDivideDialog:NewUserRightsDivideDialog? = null
    fun onInvitePageResume() {
        checkShowGuide()
        checkShowNewUserRights()
    }

    private fun checkShowGuide() {
        //新手引导层
        if (MMKVHelper.getUserKV().decodeBool("new_user_guide_dialog_show", false))
            return
        // Both checks are needed: the reference covers this instance, and the companion flag
        // covers any other helper instance.
        if (guideDialog == null && !isGuideShow) {
            guideDialog = null
            frag.context?.let {
                val dialog = NewUserGuideDialog(it)

                // The flag is set before the dialog is queued, so a second resume while it waits
                // in RollManager does not queue another one.
                isGuideShow = true
                guideDialog  = dialog
                dialog.setOnDismissListener { di ->
                    guideDialog  = null
                    isGuideShow = false
                }

                RollManager.enqueueApply(it, dialog.rollHolder)
            }
        }
    }

    private fun checkShowNewUserRights() {
        //权益引导层
        if ((rightsDivideDialog == null || rightsDivideDialog?.isShowing != true) && isRightsShow.not()){
            rightsDivideDialog = null
            if( MMKVHelper.getUserKV().decodeBool("new_user_rights_dialog_show", false)){
                return
            }
            // A network fetch decides whether the dialog appears at all, and the result arrives
            // asynchronously.
            val subscribe = NewUserRightsInfoTask().exeForObservable()
                .subscribe(object : SimpleSubscriber<RightsResultData>() {
                    override fun onNext(rightsResultData: RightsResultData) {
                        super.onNext(rightsResultData)
                        val guideInfo = rightsResultData.guideInfo
                        if (guideInfo != null) {
                            val guideText = guideInfo.guideText
                            if (guideInfo.guideStatus && guideText != null) {
                                showRights(guideText)
                            }
                        }
                        // The flag is written whenever authStatus is true, even if no dialog was
                        // shown, so later resumes skip the fetch entirely.
                        if(rightsResultData.authStatus){
                            MMKVHelper.getUserKV().encode("new_user_rights_dialog_show",true)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }
                })
            frag.addSubscription(subscribe)
        }
    }

    private fun showRights(guide: GuideText){
       // This is checked again because, while the request was in flight, another resume or helper
       // instance may have queued the dialog.
       if(isRightsShow)
           return
        if(rightsDivideDialog != null && rightsDivideDialog?.isShowing == true){
            return
        }
        rightsDivideDialog = null

        frag.context?.let {
            // The dialog is built only when RollManager reaches this holder, not at enqueue time.
            val hold = object: RollHolder(){
                override fun show(context: Context) {
                    val holder = this
                    rightsDivideDialog = NewUserRightsDivideDialog(it, guide)
                    isRightsShow = true
                    rightsDivideDialog?.apply {
                        setOnDismissListener { dialog ->
                            holder.callDialogDismiss()
                            rightsDivideDialog = null
                            isRightsShow = false
                        }
                        show()
                    }
                }
            }
            // Set at enqueue time rather than only inside show(), so the pending state also blocks
            // duplicates.
            isRightsShow = true
            RollManager.enqueueApply(it, hold)
        }
    }

    companion object{
        /**
         * These flags are static, so they are shared by all helper instances for the life of the
         * process.
         */
        private var isGuideShow:Boolean = false
        private var isRightsShow:Boolean = false
    }
}
