/*
 * Models quick-handling chat messages as a sealed hierarchy of text and non-text kinds, each
 * recording whether the current user sent it. Non-text messages come only from UnKnown.parser,
 * which maps a message type to display text, records an exposure trace event and returns the
 * message, or returns null for types it does not map.
 */
package com.dortefen.zpb.imchatquick.vo

import com.dortefen.api.zp.trace.ZpTrace
import com.dortefen.zpb.imchatquick.ChatQuickHandlerActivity

/**
 * isSentBySelf is open so each data subclass overrides it with its own constructor property.
 */
sealed class QuickMessage(
    open val isSentBySelf: Boolean
) {
    data class Text(
        val msg: String?,
        override val isSentBySelf: Boolean,
        val aiChat: String?
    ) :
        QuickMessage(isSentBySelf)

    data class UnKnown(
        val msgType: String,
        val showText: String,
        override val isSentBySelf: Boolean
    ) : QuickMessage(isSentBySelf) {
        companion object {
            @JvmStatic
            fun parser(msgType: String?, msgDesc: String?, isSentBySelf: Boolean): UnKnown? {
                if (msgType == null) return null
                // For "call", a null msgDesc also ends in null below; several job card types share
                // one label.
                val tips: String? = when (msgType) {
                    // Calls keep the description passed in
                    "call" -> msgDesc
                    "image" -> "图片"
                    "audio" -> "语音消息"
                    "location" -> "位置消息"
                    "zp_phone_card" -> "交换电话"
                    "zp_wechat_card" -> "交换微信"
                    "job_card_4" -> "面试视频"
                    "job_card_5" -> "面试视频"
                    "job_card_6" -> "面试视频"
                    "job_card_12" -> "简历卡片"
                    "cv_card" -> "简历卡片"
                    else -> null
                }

                if (tips == null) {
                    return null
                }
                // Logged once per successful parse, with the type and shown text as extra JSON
                // fields.
                ZpTrace.build(
                    ChatQuickHandlerActivity.tracePage,
                    "zp_b_chat_quickhandling_intochat_expo",
                    "b_im_quick"
                )
                    .appendEx1Json("msgType", msgType)
                    .appendEx1Json(
                        "msgShow",
                        tips
                    ).trace()
                return UnKnown(
                    msgType,
                    tips, isSentBySelf
                )
            }
        }
    }
}
