/*
 * Opens the AI interview room's main page on the given context, passing the router data's source
 * field. An absent source becomes an empty string.
 */
package com.dortefen.bangjob.common.router.handlerouter

import android.content.Context

import com.dortefen.client.framework.jump.router.core.ZPRouterPacket
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler
import com.dortefen.jobb.information.interview.EntranceAIInterRoom

class AiInterviewLandPageRouter : AbsUIRouterPathHandler() {

    override fun hand(context: Context, packet: ZPRouterPacket) {
        val source = packet.dataJSONNoNull.optString("source","")
        EntranceAIInterRoom.startAiInterviewRoomMain(context, source ?: "")
    }
}
