/*
 * Wraps an IM Message: transfer copies its show type and sender flag, and updateOriginIMMessage
 * writes changes back into its content.
 */
package com.dortefen.zpb.imchatquick.card.base

import com.common.gmacs.parse.message.Message
import org.json.JSONObject

/**
 * 消息基类
 */
abstract class QuickMessage {


    private var message:Message? = null

     var msgType:String? = null

     var isSentBySelf:Boolean = false

    fun updateOriginIMMessage() {
        ((this.message?.msgContent) as? IQuickUpdateMessage)?.updateMessage(this)
    }

    /**
     * A null msg gives a null msgType and a false isSentBySelf; this base version always returns
     * true.
     */
    open fun transfer(msg:Message?, jsonObject: JSONObject?):Boolean {
        this.message = msg
        msgType = msg?.msgContent?.showType
        isSentBySelf = msg?.isSentBySelf ?: false
        return true
    }
}
