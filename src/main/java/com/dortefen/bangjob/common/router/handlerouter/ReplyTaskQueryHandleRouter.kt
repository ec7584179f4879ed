/*
 * Shows a ZpbReplyQueryDialog built from the payload's title and two image URLs, each an empty
 * string when absent.
 */
package com.dortefen.bangjob.common.router.handlerouter

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler
import com.dortefen.zpb.imchatquick.dialog.replyreward.ZpbReplyQueryBean
import com.dortefen.zpb.imchatquick.dialog.replyreward.ZpbReplyQueryDialog

//回复任务说明弹窗
class ReplyTaskQueryHandleRouter: AbsUIRouterPathHandler() {
    override fun hand(context: Context, packet: ZPRouterPacket) {
        // The dialog is constructed with a FragmentActivity, so any other context makes the jump a
        // no-op without any message.
        val fragmentActivity = context as? FragmentActivity
        if (fragmentActivity != null) {
            val title = packet.dataJSONNoNull.optString("title", "")
            val imgUrl1 = packet.dataJSONNoNull.optString("imgUrl1", "")
            val imgUrl2 = packet.dataJSONNoNull.optString("imgUrl2", "")
            // Image URLs are passed in key order, imgUrl1 then imgUrl2.
            val dataBean = ZpbReplyQueryBean(title, imgUrl1, imgUrl2)
            ZpbReplyQueryDialog(fragmentActivity, dataBean).show();
        }
    }
}
