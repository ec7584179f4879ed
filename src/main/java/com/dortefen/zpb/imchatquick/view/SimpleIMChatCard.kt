package com.dortefen.zpb.imchatquick.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortefen.zpb.imchatquick.card.QuickMsgWrapperManager
import com.dortefen.zpb.imchatquick.card.base.QuickMessage
import com.dortefen.zpb.imchatquick.card.base.QuickMsgViewHolder
import com.dortefen.zpb.imchatquick.vo.ChatUserVO

/**
 * 快捷处理卡片里的最近聊天记录，按消息类型交给 [QuickMsgWrapperManager] 展示。
 */
class SimpleIMChatCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    private val messages = arrayListOf<QuickMessage>()
    private var chat: ChatUserVO? = null

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = object : Adapter<QuickMsgViewHolder<*>>() {
            override fun getItemViewType(position: Int): Int =
                QuickMsgWrapperManager.getItemViewType(messages[position], position)

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickMsgViewHolder<*> =
                QuickMsgWrapperManager.createViewHolder(parent, viewType)

            override fun onBindViewHolder(holder: QuickMsgViewHolder<*>, position: Int) {
                QuickMsgWrapperManager.bindViewHolder(holder, messages[position], chat, holder.itemViewType)
            }

            override fun getItemCount(): Int = messages.size
        }
    }

    fun update(list: List<QuickMessage>?, chat: ChatUserVO?) {
        this.chat = chat
        messages.clear()
        if (list != null) messages.addAll(list)
        adapter?.notifyDataSetChanged()
    }
}
