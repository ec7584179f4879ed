/*
 * Forwards an AI-interview setting to OpenAiInterViewManager with the payload's toggle, type and
 * extra values.
 */
package com.dortefen.bangjob.common.router.handlerouter

import android.content.Context
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler
import com.dortefen.jobb.information.interview.manager.OpenAiInterViewManager

class SetAiInterInfoRouter : AbsUIRouterPathHandler() {
    override fun hand(context: Context, packet: ZPRouterPacket) {
        val toggle = packet.dataJSONNoNull.optInt("toggle", -1)
        val type = packet.dataJSONNoNull.optString("type", "")
        val extra = packet.dataJSONNoNull.optString("extra", "")?:""
        // toggle reads as -1 when absent; only 0 or 1 reach the manager, so any other number drops
        // the call without feedback.
        if(toggle==0||toggle==1) {
            OpenAiInterViewManager.getInstance().setAIInterInfo(context, toggle, type, extra);
        }
    }
}
