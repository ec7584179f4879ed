/*
 * Handles a router path by asking JobAuthGuide whether an auth guide applies to the job "type" and
 * opening "url" only when the callback reports guideAuth as false. A missing type gives -1 and a
 * missing url gives an empty string; on error nothing happens.
 */
package com.dortefen.bangjob.common.router.handlerouter

import android.app.Activity
import android.content.Context
import com.dortefen.bangjob.job.authentication.JobAuthGuide
import com.dortefen.client.framework.jump.router.RouterPacketHelper
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler
import com.dortefen.client.framework.protoconfig.module.jobauth.callback.JobAuthGuideShowListener
import com.dortefen.client.framework.protoconfig.module.jobauth.vo.JobGuideAuthVo

class AuthAndOpenRouter : AbsUIRouterPathHandler() {

    override fun hand(context: Context, packet: ZPRouterPacket) {
        val likeJob = packet.dataJSONNoNull.optInt("type", -1)
        val jumpUrl: String = packet.dataJSONNoNull.optString("url", "")
        // The context must be an Activity, otherwise the cast throws.
        JobAuthGuide.getIsAuthGuideDialog(context as Activity, likeJob, object : JobAuthGuideShowListener {
            override fun showJobAuthGuide(jobGuideAuthVo: JobGuideAuthVo, guideAuth: Boolean) {
                if (!guideAuth) {
                    RouterPacketHelper.jump(jumpUrl, context)
                }
            }

            // Errors are ignored, so no jump happens.
            override fun showError() {}
        })
    }
}
