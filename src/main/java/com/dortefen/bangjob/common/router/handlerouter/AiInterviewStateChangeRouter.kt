/*
 * Forwards the packet's entire data object, serialized as a JSON string, to EntranceAIInterRoom's
 * state-change handler without reading any field itself.
 */
package com.dortefen.bangjob.common.router.handlerouter

import android.content.Context

import com.dortefen.client.framework.jump.router.core.ZPRouterPacket
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler
import com.dortefen.jobb.information.interview.EntranceAIInterRoom

class AiInterviewStateChangeRouter : AbsUIRouterPathHandler() {

    override fun hand(context: Context, packet: ZPRouterPacket) {
        EntranceAIInterRoom.aiInterviewStateChange(packet.dataJSONNoNull.toString())
    }
}
