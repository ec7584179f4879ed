/*
 * Opens the shared video player for the URL in the packet, using an Activity context when one can
 * be found.
 */
package com.dortefen.bangjob.common.router.handlerouter

import android.app.Activity
import android.content.Context
import com.dortefen.bangjob.AppLike
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler
import com.dortefen.jobb.audit.airoom.player.CommonVideoPlayerActivity

/**
 * 统一视频播放路由
 */
class CommonVideoPlayerRouter : AbsUIRouterPathHandler() {

    companion object {
        const val KEY_VIDEO_URL = "videoUrl"
        const val KEY_SHOW_PROGRESS_BAR = "showProgressBar"
    }

    override fun hand(context: Context, packet: ZPRouterPacket) {
        val json = packet.dataJSONNoNull
        // A missing URL becomes an empty string and is still passed to launch; nothing checks it
        // here.
        val videoUrl = json.optString(KEY_VIDEO_URL, "")
        // The flag is read as a string, not a boolean, defaults to "0" and reaches the player
        // unchanged.
        val showProgressBar = json.optString(KEY_SHOW_PROGRESS_BAR, "0")

        var jumpContext = if (context is Activity) {
            context
        } else {
            // A non-Activity context is swapped for the top activity, or kept when there is none.
            AppLike.topActivity?.run {
                this
            } ?: context
        }
        CommonVideoPlayerActivity.launch(jumpContext, videoUrl, showProgressBar)
    }
}
