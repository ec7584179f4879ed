/*
 * Handles the plain text card type under the show type "text". newMessage supplies an empty
 * TextMessage to be filled. Two delegates, one for each sending direction, build its view: own
 * messages use the right-hand layout and others use the left-hand one. The holder then fills in
 * the message text and shows the AI chat line only when there is some.
 */
package com.dortefen.zpb.imchatquick.card.impl.text

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dortefen.hrg.zpwidgets.ShapeTextView
import com.dortefen.zpb.imchatquick.R
import com.dortefen.zpb.imchatquick.card.base.QuickItemDirectionDelegate
import com.dortefen.zpb.imchatquick.card.base.QuickItemViewDelegate
import com.dortefen.zpb.imchatquick.card.base.QuickMessage
import com.dortefen.zpb.imchatquick.card.base.QuickMsgViewHolder
import com.dortefen.zpb.imchatquick.card.base.QuickMsgWrapper
import com.dortefen.zpb.imchatquick.vo.ChatUserVO

class TextMsgWrapper : QuickMsgWrapper() {

    override fun onAddItemViewDelegates(): List<QuickItemViewDelegate> {
        return listOf(TextDelegate(false), TextDelegate(true))
    }

    override fun newMessage(): QuickMessage {
        return TextMessage()
    }

    override fun getShowType(): String {
        return "text"
    }

    /**
     * isForMessageType below accepts any TextMessage in either instance, so the type check alone
     * does not tell the two delegates apart. The direction flag passed to the base class does
     * that, and it is read back through isSentBySelf.
     */
    class TextDelegate(sentBySelf: Boolean) : QuickItemDirectionDelegate(sentBySelf) {

        override fun isForMessageType(item: QuickMessage): Boolean {
            return item is TextMessage
        }

        override fun onCreateViewHolder(parent: ViewGroup): QuickMsgViewHolder<*> {
            val layout = if (isSentBySelf()) R.layout.zpb_quick_msg_right else R.layout.zpb_quick_msg_left
            val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
            return TextViewHolder(view)
        }

        /**
         * The item is cast without a check, so it must be a TextMessage, as isForMessageType
         * requires. A holder of another type is skipped.
         */
        override fun onBindViewHolder(holder: QuickMsgViewHolder<*>, item: QuickMessage, chat: ChatUserVO?) {
            (holder as? TextViewHolder)?.bind(item as TextMessage, chat)
        }

    }

    class TextViewHolder(itemView: View) : QuickMsgViewHolder<TextMessage>(itemView) {
        /**
         * Both views may be null and every use is null-safe, so a layout without one of these ids
         * simply leaves that part empty.
         */
        private val msgTxt: TextView? = itemView.findViewById(R.id.quick_msg_txt)
        private val aiTxt: ShapeTextView? = itemView.findViewById(R.id.zpb_quick_ai_chat)
        override fun bind(msg: TextMessage, chat: ChatUserVO?) {
            msgTxt?.text = msg.msg
            // Visibility is set in both branches so that a reused holder does not keep showing an
            // earlier message's AI text. A null or an empty aiChat both hide it.
            if (!TextUtils.isEmpty(msg.aiChat)) {
                aiTxt?.visibility = View.VISIBLE
                aiTxt?.text = msg.aiChat
            } else {
                aiTxt?.visibility = View.GONE
            }
        }
    }
}
