/*
 * Entry points that open the quick-chat reply dialogs from a FragmentActivity, and each one
 * returns without doing anything when the activity is null. The reward path runs a network task on
 * the IO scheduler and shows a busy indicator until the result or error comes back on the main
 * thread. It then either toasts the server message or shows the reward dialog. The two query
 * dialogs are shown directly from a bean the caller supplies.
 */
package com.dortefen.zpb.imchatquick.dialog

import androidx.fragment.app.FragmentActivity
import com.dortefen.zpb.imchatquick.dialog.replyreward.ZpbReplyQueryBean
import com.dortefen.zpb.imchatquick.dialog.replyreward.ZpbReplyQueryDialog
import com.dortefen.zpb.imchatquick.dialog.replyreward.ZpbReplyRewardDialog
import com.dortefen.zpb.imchatquick.dialog.replyreward.ZpbReplyRewardTask
import com.dortefen.zpb.imchatquick.dialog.replytips.ZpbReplyRateQueryBean
import com.dortefen.zpb.imchatquick.dialog.replytips.ZpbReplyRateQueryDialog
import com.dortefen.zpb.imchatquick.utils.JobLogger
import com.dortefen.hrg.dialogctr.utils.ShowUtil
import com.dortefen.zpb.imchatquick.widgets.dialog.BusyDialogHelper
import com.dortefen.zpb.platform.api.toast.ZPToast
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.JvmStatic

object ChatQuickDialogHelper {
    @JvmStatic
    fun showReplyRewardDialog(fragmentActivity: FragmentActivity?, callBack: ZpbReplyRewardDialog.CallBack?) {
        if (fragmentActivity == null) return
        val busyHelper = BusyDialogHelper(fragmentActivity)
        // The busy indicator is turned on before the request and turned off in both the success
        // and error branches, so it is cleared whichever branch runs.
        busyHelper.setOnBusy(true, true)
        ZpbReplyRewardTask().exec1()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                busyHelper.setOnBusy(false, true)
                if (it != null) {
                    // The workbench refresh runs for any non-null result, even when neither a
                    // toast nor the dialog follows. For example, state 1 with an empty bgImgUrl
                    // makes both flags false, so only the refresh happens.
                    callBack?.refreshWorkbench()
                    if (it.isShowToast) {
                        ZPToast.showToast(it.message)
                    } else if (it.isSuccess) {
                        ShowUtil.showDialog(
                            ZpbReplyRewardDialog(
                                fragmentActivity,
                                it
                            ), fragmentActivity
                        )
                    }
                }
            }, {
                busyHelper.setOnBusy(false, true)
                // On failure the indicator is hidden and the error is logged, but the user sees no
                // message and the callback is not invoked.
                JobLogger.e(it)
            })
    }

    @JvmStatic
    fun showReplyRateQueryDialog(fragmentActivity: FragmentActivity?, dialogInfo: ZpbReplyRateQueryBean) {
        if (fragmentActivity == null) return
        ZpbReplyRateQueryDialog(fragmentActivity, dialogInfo).show()
    }

    @JvmStatic
    fun showReplyRewardQueryDialog(fragmentActivity: FragmentActivity?, dialogInfo: ZpbReplyQueryBean) {
        if (fragmentActivity == null) return
        ZpbReplyQueryDialog(fragmentActivity, dialogInfo).show()
    }
}
