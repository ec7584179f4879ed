/*
 * Posts finished chat ids on the RxBus as a SimpleEvent tagged EVENT_COMPLETE_CHAT, but only while
 * a flag in the companion object is on. Callers must call setHanding(true) before
 * handlerCompleteChat has any effect.
 */
package com.dortefen.zpb.imchatquick.helper

import com.dortefen.hrg.utils.log.Logger
import com.dortefen.zpb.imchatquick.utils.rxbus.RxBus
import com.dortefen.zpb.imchatquick.utils.rxbus.SimpleEvent
import kotlin.jvm.JvmStatic

/**
 * Des： 处理完成会话事件的帮助类
 */
class QuickHandlerHelper {

    companion object {
        const val TAG = "QuickHandlerHelper"
        const val EVENT_COMPLETE_CHAT = "event_complete_chat"

        private var isHanding = false

        @JvmStatic
        fun handlerCompleteChat(chatIds: MutableList<String>) {
            // While the flag is off, the ids are neither logged nor posted.
            if (isHanding) {
                Logger.d(
                    TAG,
                    "handlerCompleteChat 处理数据长度" + chatIds.size + " "
                )
                val event = SimpleEvent(EVENT_COMPLETE_CHAT, chatIds)
                RxBus.getInstance()
                    .postEvent(event)
            }
        }

        fun isHanding() = isHanding

        fun setHanding(isHanding: Boolean) {
            this.isHanding = isHanding
        }
    }
}
