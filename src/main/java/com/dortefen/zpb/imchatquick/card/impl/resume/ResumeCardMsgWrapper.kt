/*
 * Registers resume card messages with the quick chat list: the wrapper creates ResumeCardMessage
 * instances and supplies one delegate per message direction. Each delegate claims
 * ResumeCardMessage items and inflates the left or right layout depending on the sender. Its view
 * holder then hands the message, the chat and the chat's quickCardVO to QuickResumeCardView.
 */
package com.dortefen.zpb.imchatquick.card.impl.resume

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dortefen.zpb.imchatquick.R
import com.dortefen.zpb.imchatquick.card.base.QuickItemDirectionDelegate
import com.dortefen.zpb.imchatquick.card.base.QuickItemViewDelegate
import com.dortefen.zpb.imchatquick.card.base.QuickMessage
import com.dortefen.zpb.imchatquick.card.base.QuickMsgViewHolder
import com.dortefen.zpb.imchatquick.card.base.QuickMsgWrapper
import com.dortefen.zpb.imchatquick.vo.ChatUserVO

class ResumeCardMsgWrapper : QuickMsgWrapper() {
    override fun onAddItemViewDelegates(): List<QuickItemViewDelegate> {
        // One delegate is built with the self flag false and one with it true, covering both
        // received and sent cards.
        return listOf(ResumeCardDelegate(false), ResumeCardDelegate(true))
    }

    override fun newMessage(): QuickMessage {
        return ResumeCardMessage()
    }

    override fun getShowType(): String = "job_card_12"

    private class ResumeCardDelegate(self: Boolean) : QuickItemDirectionDelegate(self) {
        override fun isForMessageType(item: QuickMessage): Boolean {
            return item is ResumeCardMessage
        }

        override fun onCreateViewHolder(parent: ViewGroup): QuickMsgViewHolder<*> {
            val layoutId = if (isSentBySelf()) {
                R.layout.zpb_quick_msg_right_resume
            } else {
                R.layout.zpb_quick_msg_left_resume
            }
            val itemView = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
            return ResumeCardViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: QuickMsgViewHolder<*>, item: QuickMessage, chat: ChatUserVO?) {
            (holder as? ResumeCardViewHolder)?.bind(item as ResumeCardMessage, chat)
        }
    }

    private class ResumeCardViewHolder(itemView: View) : QuickMsgViewHolder<ResumeCardMessage>(itemView) {
        private val card: QuickResumeCardView = itemView.findViewById(R.id.quick_resume_card_view)
        override fun bind(msg: ResumeCardMessage, chat: ChatUserVO?) {
            card.bind(msg, chat, chat?.quickCardVO)
        }
    }
}
