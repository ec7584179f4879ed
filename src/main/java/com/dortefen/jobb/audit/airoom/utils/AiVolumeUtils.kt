package com.dortefen.jobb.audit.airoom.utils

import android.content.Context
import android.media.AudioManager

/**
 * 通话音量工具：AI认证房间用通话音频流
 */
object AiVolumeUtils {

    /**
     * 通话音频流当前音量占最大音量的比例，0~1；取不到时为0
     */
    @JvmStatic
    fun getVoiceCallStreamVolumeRate(context: Context): Float {
        val am = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager ?: return 0f
        val max = am.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL)
        if (max <= 0) {
            return 0f
        }
        return am.getStreamVolume(AudioManager.STREAM_VOICE_CALL).toFloat() / max
    }
}
