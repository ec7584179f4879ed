/*
 * Enters the AI interview voice page through the shared AiInterVoiceHelper instance, passing
 * infoId and deliverId from the router data.
 */
package com.dortefen.bangjob.common.router.handlerouter

import android.content.Context

import com.dortefen.client.framework.jump.router.core.ZPRouterPacket
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler
import com.dortefen.jobb.information.interview.view.helper.AiInterVoiceHelper

class AiInterviewIMPageRouter : AbsUIRouterPathHandler() {

    override fun hand(context: Context, packet: ZPRouterPacket) {
        // optString with a default already returns a non-null string, so a missing key becomes an
        // empty string.
        val infoId = packet.dataJSONNoNull.optString("infoId", "") ?: ""
        val deliverId = packet.dataJSONNoNull.optString("deliverId", "") ?: ""
        AiInterVoiceHelper.getInstance().enterAiterVoice(context, infoId, deliverId)
    }
}
