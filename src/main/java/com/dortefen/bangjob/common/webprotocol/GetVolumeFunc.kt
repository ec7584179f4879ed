package com.dortefen.bangjob.common.webprotocol

import android.content.Context
import android.media.AudioManager
import com.dortefen.client.framework.hybrid.core.AbstractWebInvokeParser
import com.dortefen.client.framework.hybrid.core.WebContext
import org.json.JSONObject

/**
 * 返回媒体音量：当前值与最大值
 */
class GetVolumeFunc(context: WebContext) : AbstractWebInvokeParser<GetVolumeFunc.Params>(context) {
    override fun parse(json: String): Params = Params()

    override fun invoke(context: WebContext, data: Params?): Boolean {
        val audio = context.context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        val json = JSONObject()
        json.put("volume", audio?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 0)
        json.put("maxVolume", audio?.getStreamMaxVolume(AudioManager.STREAM_MUSIC) ?: 0)
        callbackWeb(json.toString())
        return true
    }

    //该函数无输入参数
    class Params
}
