/*
 * Opens the guide video player from router data, passing the video URL, the progress-bar flag and
 * infos, each as a string. A missing field becomes an empty string, or "0" for the flag.
 */
package com.dortefen.bangjob.common.router.handlerouter

import android.app.Activity
import android.content.Context

import com.dortefen.bangjob.AppLike
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler
import com.dortefen.jobb.audit.airoom.player.AiGuideVideoPlayerActivity

import org.json.JSONObject

/**
 * AI引导视频播放器路由
 */
class AiGuideVideoPlayerRouter : AbsUIRouterPathHandler() {

    override fun hand(context: Context, packet: ZPRouterPacket) {
        val dataJson = packet.dataJSONNoNull
        
        // 解析视频播放地址
        val videoUrl = dataJson.optString(KEY_VIDEO_URL, "")
        
        // 解析控制进度条开关标记（默认0）
        val showProgressBar = dataJson.optString(KEY_SHOW_PROGRESS_BAR, "0")
        
        // 解析infos信息并转换为JSON字符串传递
        val infos = if (dataJson.has(KEY_INFOS) && dataJson.opt(KEY_INFOS) is JSONObject) {
            // An object-valued infos is serialized, so {"infos":{"a":1}} passes {"a":1}.
            dataJson.optJSONObject(KEY_INFOS)?.toString() ?: ""
        } else {
            // Otherwise the value is read as a string, and an absent infos passes an empty string.
            dataJson.optString(KEY_INFOS, "")
        }
        
        // 获取当前Activity
        val currentActivity = context as? Activity ?: AppLike.topActivity

        // Uses the context if it is an Activity, then the top Activity, and finally the raw
        // context.
        AiGuideVideoPlayerActivity.launch(
            currentActivity ?: context,
            videoUrl,
            showProgressBar,
            infos
        )
    }

    companion object {
        const val KEY_VIDEO_URL = "videoUrl"
        const val KEY_SHOW_PROGRESS_BAR = "showProgressBar"
        const val KEY_INFOS = "infos"
    }
}
