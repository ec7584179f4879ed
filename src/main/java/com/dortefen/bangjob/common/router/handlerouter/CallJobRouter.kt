/*
 * Starts an encrypted-number call for a resume and then navigates to the call-mark report route
 * for the same resume id, both from one packet.
 */
package com.dortefen.bangjob.common.router.handlerouter

import android.content.Context
import com.dortefen.bangjob.common.call.SecrectCallManager
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler

/**
 * 发起加密号拨打，并跳转通话标记上报路由
 */
class CallJobRouter : AbsUIRouterPathHandler() {

    companion object {
        const val keyResumeId = "resumeid"
        const val keyCUid = "uid"
        const val keyCSource = "source"
    }

    override fun hand(context: Context, packet: ZPRouterPacket) {
        val json = packet.dataJSONNoNull
        val resumeId = json.optString(keyResumeId, "")
        val uid = json.optString(keyCUid, "")
        // optInt falls back to 2 when the source key is missing or cannot be read as a number.
        val source = json.optInt(keyCSource, 2)
        SecrectCallManager.getInstance(context, 0).exeCallNew(resumeId, uid, source, true);
        // Navigation happens right after exeCallNew returns, not when the call ends. Only resumeId
        // is given; the other three arguments are null.
        ZpCallPhoneMarkReportRouter.markRouterPackage(
            null, null, null, resumeId
        ).navigation(packet.routerSource)
    }
}
