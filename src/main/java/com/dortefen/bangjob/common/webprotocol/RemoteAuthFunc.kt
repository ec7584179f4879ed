/*
 * Connects a web page's remote-auth request to the native video authentication screen. parse turns
 * the page's JSON into Params. invoke then starts VideoAuthActivity with those fields and the
 * signed-in user's uid. It also registers a callback that answers the page with an empty string.
 */
package com.dortefen.bangjob.common.webprotocol

import android.app.Activity
import android.text.TextUtils

import com.wbrtc.call.common.VideoAuthActivity
import com.dortefen.client.core.logger.core.Logger
import com.dortefen.client.core.utils.JsonUtils
import com.dortefen.client.framework.hybrid.core.AbstractWebInvokeParser
import com.dortefen.client.framework.hybrid.core.WebContext
import com.dortefen.client.framework.user.UserHelper

class RemoteAuthFunc(context: WebContext) : AbstractWebInvokeParser<RemoteAuthFunc.Params>(context) {

    override fun parse(json: String): Params {
        Logger.d("RemoteAuthFunc:parse")
        return JsonUtils.getDataFromJson<Params>(json, Params::class.java)
    }

    override fun invoke(context: WebContext, data: Params?): Boolean {
        Logger.d("RemoteAuthFunc:$data")
        // The screen opens only when source is non-empty. A null Params or an empty source does
        // nothing, yet invoke still returns true. source must hold an integer string, because
        // toInt throws on text such as "abc".
        data?.takeIf { !TextUtils.isEmpty(it.source) }?.let {
            VideoAuthActivity.start(context.context as Activity,
                    UserHelper.uid,
                    it.channelId,
                    it.biz,
                    it.rtcToken,
                    it.rtcAppid,
                    it.source!!.toInt(),
                    100)
            VideoAuthActivity.setCallback {
                callbackWeb("")
            }
        }
        return true
    }

    class Params {
        var channelId: String? = null
        var biz: String? = null         // 业务ID
        var rtcAppid: String? = null    // 远程认证APPID
        var rtcToken: String? = null    // 远程认证会话Token
        var source: String? = null      // 远程认证类型

        override fun toString(): String {
            // rtcToken is masked with asterisks, so the log line in invoke never prints the token.
            return "Params(channelId=$channelId, biz=$biz, rtcAppid=$rtcAppid, rtcToken=***, source=$source)"
        }


    }
}
