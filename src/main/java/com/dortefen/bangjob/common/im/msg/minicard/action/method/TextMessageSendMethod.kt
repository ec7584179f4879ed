/*
 * Sends the action's msg param as an IM text message to the chat's current friend, with an extra
 * string built from the extra param. Missing params or a non-String msg return false before
 * anything is sent, and any throw while sending is logged and returns false.
 */
package com.dortefen.bangjob.common.im.msg.minicard.action.method

import android.content.Context

import com.dortefen.bangjob.common.im.core.IMMessageMgr
import com.dortefen.bangjob.common.im.msg.minicard.action.IDynamicActionDispatcher
import com.dortefen.client.core.utils.StringUtils
import com.dortefen.hrg.minicard.beans.DynamicAction
import com.dortefen.hrg.utils.json.JsonUtils
import com.dortefen.hrg.utils.log.Logger

class TextMessageSendMethod : INativeMethod {
    override fun invoke(
        context: Context,
        dynamicActionDispatcher: IDynamicActionDispatcher,
        actionData: DynamicAction,
        invokeTimes: Int
    ): Boolean {
        val params = actionData.params
        if (params == null) {
            Logger.d("TextMessageSendMethod#invoke >>> params 为空！")
            return false
        }
        val msg = params["msg"]
        if (msg !is String) {
            Logger.d("TextMessageSendMethod#invoke >>> msg 参数不合法！")

            return false
        }
        // A String extra is used as is and any other object is JSON-serialized, with a null result
        // falling back to an empty value; an absent extra stays empty.
        val paramObj = params["extra"]
        var extra = ""
        if (paramObj != null) {
            extra = if (paramObj is String) {
                paramObj
            } else {
                JsonUtils.toJson(paramObj) ?: ""
            }
        }
        return try {

            // An empty msg skips sending but still returns true.
            if (!StringUtils.isNullOrEmpty(msg)) {
                // friendMB and refer may be null when the chat context is unavailable; source then
                // defaults to 2.
                IMMessageMgr.sendIMTextMsg(
                    msg,
                    dynamicActionDispatcher.getChatContext()?.friendInfo?.friendMB,
                    dynamicActionDispatcher.getChatContext()?.friendInfo?.refer,
                    dynamicActionDispatcher.getChatContext()?.friendInfo?.source ?: 2,
                    extra
                       )
            }
            true
        } catch (t: Throwable) {
            Logger.e(t)
            false
        }
    }

    override fun cancel() {
    }
}
