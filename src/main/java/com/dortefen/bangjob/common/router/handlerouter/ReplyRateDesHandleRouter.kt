/*
 * Builds a ZpbReplyRateQueryBean from nine string fields of the payload and shows it through
 * ChatQuickDialogHelper.showReplyRateQueryDialog. Each absent field becomes an empty string, so
 * the dialog is opened even for a packet with no data.
 */
package com.dortefen.bangjob.common.router.handlerouter

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler
import com.dortefen.zpb.imchatquick.dialog.ChatQuickDialogHelper
import com.dortefen.zpb.imchatquick.dialog.replytips.ZpbReplyRateQueryBean

class ReplyRateDesHandleRouter: AbsUIRouterPathHandler() {
    override fun hand(context: Context, packet: ZPRouterPacket) {
        // The dialog helper takes a FragmentActivity; for any other context, such as an
        // application context, the jump is silently dropped.
        val fragmentActivity = context as? FragmentActivity
        if (fragmentActivity != null) {
            val title = packet.dataJSONNoNull.optString("title", "")
            val replyRateSubTitle = packet.dataJSONNoNull.optString("replyRateSubTitle", "")
            val replyRateImage = packet.dataJSONNoNull.optString("replyRateImage", "")
            val replySeekerSubTitle = packet.dataJSONNoNull.optString("replySeekerSubTitle", "")
            val replySeekerImage = packet.dataJSONNoNull.optString("replySeekerImage", "")
            val replyRateDesc = packet.dataJSONNoNull.optString("replyRateDesc", "")
            val replyDefiDesc = packet.dataJSONNoNull.optString("replyDefiDesc", "")
            val btnName = packet.dataJSONNoNull.optString("btnName", "")
            val replyUrl = packet.dataJSONNoNull.optString("replyUrl", "")
            // Arguments are positional and must stay in the bean's constructor order; swapping two
            // strings would still compile but put text or images in the wrong slots.
            val dataBean = ZpbReplyRateQueryBean(
                title,
                replyRateSubTitle,
                replyRateImage,
                replySeekerSubTitle,
                replySeekerImage,
                replyRateDesc,
                replyDefiDesc,
                btnName,
                replyUrl
            )
            ChatQuickDialogHelper.showReplyRateQueryDialog(fragmentActivity,dataBean)
        }
    }
}
