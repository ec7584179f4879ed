/*
 * Shows messages that have no card of their own as a left-side prompt. The prompt says that a
 * [label] was received and asks the user to open the chat for details, with the open-chat words in
 * the primary color. The label is UnKnownMessage.showText, filled in during transfer. Tapping the
 * item logs a click trace and opens the chat through ChatQuickSupport.
 */
package com.dortefen.zpb.imchatquick.card.impl.unknown

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dortefen.api.zp.trace.ZpTrace
import com.dortefen.zpb.imchatquick.ChatQuickHandlerActivity
import com.dortefen.zpb.imchatquick.ChatQuickSupport
import com.dortefen.zpb.imchatquick.R
import com.dortefen.zpb.imchatquick.card.base.QuickItemViewDelegate
import com.dortefen.zpb.imchatquick.card.base.QuickMessage
import com.dortefen.zpb.imchatquick.card.base.QuickMsgViewHolder
import com.dortefen.zpb.imchatquick.card.base.QuickMsgWrapper
import com.dortefen.zpb.imchatquick.vo.ChatUserVO

class UnKnownMsgWrapper : QuickMsgWrapper() {

    override fun onAddItemViewDelegates(): List<QuickItemViewDelegate> {
        return listOf(UnKnownDelegate())
    }

    override fun newMessage(): QuickMessage {
        return UnKnownMessage()
    }

    override fun getShowType(): String {
        return "unknown"
    }

    class UnKnownDelegate : QuickItemViewDelegate {

        override fun isForViewType(item: QuickMessage, position: Int): Boolean {
            return item is UnKnownMessage
        }

        /**
         * Only the left-hand layout is used, so these prompts always look like received messages.
         */
        override fun onCreateViewHolder(parent: ViewGroup): QuickMsgViewHolder<*> {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.zpb_quick_msg_left, parent, false)
            return UnKnownHolder(view)
        }

        /**
         * The item cast relies on isForViewType having matched an UnKnownMessage.
         */
        override fun onBindViewHolder(holder: QuickMsgViewHolder<*>, item: QuickMessage, chat: ChatUserVO?) {
            (holder as? UnKnownHolder)?.bind(item as UnKnownMessage, chat)
        }

    }

    class UnKnownHolder(itemView: View) : QuickMsgViewHolder<UnKnownMessage>(itemView) {
        private val msgTxt: TextView = itemView.findViewById(R.id.quick_msg_txt)

        override fun bind(msg: UnKnownMessage, chat: ChatUserVO?) {
            val head = "收到[${msg.showText}]，请"
            val sb = SpannableStringBuilder("${head}进入聊天查看详情")
            // The span starts right after head and covers four characters, the length of "进入聊天".
            // Example: showText "图片" makes head "收到[图片]，请", which is 8 characters long, so
            // characters 8 to 12 are colored.
            val start = head.length
            val end = start + 4
            val colorSpan = ForegroundColorSpan(itemView.resources.getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color))
            sb.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            msgTxt.text = sb
            // The listener is replaced on every bind, so it always uses the message bound last.
            // The click trace is sent before the chat is opened.
            itemView.setOnClickListener {
                ZpTrace.build(ChatQuickHandlerActivity.tracePage, "zp_b_chat_quickhandling_intochat_click", "b_im_quick")
                        .appendEx1Json("msgType", msg.msgType)
                        .appendEx1Json("msgShow", msg.showText)
                        .trace()
                val quickSupport = ChatQuickSupport.support
                // Success needs no handling, and an error from openChat is only printed here.
                quickSupport.openChat(itemView.context, chat)
                        .subscribe({

                        }, {
                            it.printStackTrace()
                        })
            }
        }
    }
}
