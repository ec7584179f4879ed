/*
 * Starts the AI video player helper for one delivery, reading the lowercase deliverid key and two
 * play options from the router data.
 */
package com.dortefen.bangjob.common.router.handlerouter

import android.content.Context

import com.dortefen.client.framework.jump.router.core.ZPRouterPacket
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler
import com.dortefen.jobb.information.interview.view.helper.AIVideoPlayerHelper

class AiInterviewPlayPageRouter : AbsUIRouterPathHandler() {

    override fun hand(context: Context, packet: ZPRouterPacket) {
        val deliverid = packet.dataJSONNoNull.optString("deliverid", "") ?: ""
        // Both flags default to false when absent. optBoolean also accepts the strings "true" and
        // "false".
        val shouldAutoPlay: Boolean = packet.dataJSONNoNull.optBoolean("shouldAutoPlay", false)
        val toPlayWithText = packet.dataJSONNoNull.optBoolean("toPlayWithText", false)
        AIVideoPlayerHelper.startAIVideoPlayHelper(
            context,
            deliverid,
            AIVideoPlayerHelper.AIVideoPlayOptions(
                shouldAutoPlay,
                toPlayWithText
            )
        )
    }
}
