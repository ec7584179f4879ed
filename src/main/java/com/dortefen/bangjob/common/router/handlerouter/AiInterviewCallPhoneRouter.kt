/*
 * Handles this route by building an AI resume call dialog on the given context for the packet's
 * deliverId, which is empty when absent, and showing it at once.
 */
package com.dortefen.bangjob.common.router.handlerouter

import android.content.Context

import com.dortefen.client.framework.jump.router.core.ZPRouterPacket
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler
import com.dortefen.jobb.information.interview.view.dialog.AiReceiveResumeCallDialog

class AiInterviewCallPhoneRouter : AbsUIRouterPathHandler() {
    override fun hand(context: Context, packet: ZPRouterPacket) {
        val deliverId = packet.dataJSONNoNull.optString("deliverId", "")
        AiReceiveResumeCallDialog.create(context, deliverId).show()
    }
}
