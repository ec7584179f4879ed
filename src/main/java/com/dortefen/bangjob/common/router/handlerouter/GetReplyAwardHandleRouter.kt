/*
 * Shows the reply reward dialog when called from a FragmentActivity and otherwise does nothing.
 * The packet data is never read.
 */
package com.dortefen.bangjob.common.router.handlerouter

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.dortefen.client.core.rx.module.bus.RxBus
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler
import com.dortefen.zpb.imchatquick.dialog.ChatQuickDialogHelper
import com.dortefen.zpb.imchatquick.dialog.replyreward.ZpbReplyRewardDialog

/**
 * 领取回复奖励
 */
class GetReplyAwardHandleRouter : AbsUIRouterPathHandler() {

    override fun hand(context: Context, packet: ZPRouterPacket) {
        // The as? cast gives null for any context that is not a FragmentActivity, such as an
        // application context, so the dialog is skipped.
        val activity = context as? FragmentActivity
        activity?.let {
            showReplyRewardDialog(it)
        }
    }

    private fun showReplyRewardDialog(activity: FragmentActivity?) {
        ChatQuickDialogHelper.showReplyRewardDialog(
                activity,
                object : ZpbReplyRewardDialog.CallBack {
                    override fun refreshWorkbench() {
                        // When the dialog asks for a workbench refresh, an event named
                        // "_workbench_refresh" with no payload is posted on RxBus for any
                        // subscriber listening for that name.
                        RxBus.getInstance().postEvent(SimpleEvent<Any?>("_workbench_refresh", null))
                    }
                })
    }

}
