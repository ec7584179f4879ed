/*
 * Turns a chat message of a type that has no card of its own into a short label for a placeholder
 * card. transfer maps msgType to a Chinese label, using the call payload's callType for calls,
 * stores the label in showText and records an exposure trace. When no label applies it returns
 * false and sends no trace.
 */
package com.dortefen.zpb.imchatquick.card.impl.unknown

import com.common.gmacs.msg.data.IMCallMsg
import com.common.gmacs.parse.message.Message
import com.dortefen.api.zp.trace.ZpTrace
import com.dortefen.zpb.imchatquick.ChatQuickHandlerActivity
import com.dortefen.zpb.imchatquick.card.base.QuickMessage
import org.json.JSONObject

/**
 * Note:未知类型
 */
class UnKnownMessage : QuickMessage() {
    var showText: String? = null

    /**
     * The result of the base call is ignored, and only the label decides the return value.
     * Example: msgType "call" with callType 2 gives showText "视频通话" and true. callType 3, or a
     * msgType not listed, leaves showText null and returns false.
     */
    override fun transfer(msg: Message?, jsonObject: JSONObject?): Boolean {
        super.transfer(msg, jsonObject)
        var text: String? = null
        var callText: String? = null
        // callType is set only when the content is an IMCallMsg. Otherwise it stays null, and a
        // "call" message gets no label.
        val callType =  (msg?.msgContent as? IMCallMsg)?.callType
        if (callType != null) {
            callText = if (callType == 1) {
                "语音通话"
            } else if (callType == 2) {
                "视频通话"
            } else {
                null
            }
        }
        when (msgType) {
            null -> {
                return false
            }
            "image" -> {
                text = "图片"
            }
            "job_card_6" -> {
                text = "面试视频"
            }
            "job_card_4" -> {
                text = "面试视频"
            }
            "job_card_5" -> {
                text = "面试视频"
            }
            "zp_phone_card" -> {
                text = "交换电话"
            }
            "zp_wechat_card" -> {
                text = "交换微信"
            }
            "call" -> {
                text = callText
            }
            "audio" -> {
                text = "语音消息"
            }
            "location" -> {
                text = "位置消息"
            }
            "cv_card" -> {
                text = "简历卡片"
            }
        }
        showText = text
        if (text == null) {
            return false
        }
        ZpTrace.build(ChatQuickHandlerActivity.tracePage, "zp_b_chat_quickhandling_intochat_expo", "b_im_quick")
                .appendEx1Json("msgType", msgType)
                .appendEx1Json("msgShow", showText)
                .trace()

        return true
    }


}
