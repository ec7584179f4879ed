/*
 * RecyclerView holder typed to one QuickMessage subclass; bind does nothing unless a subclass
 * overrides it.
 */
package com.dortefen.zpb.imchatquick.card.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dortefen.zpb.imchatquick.vo.ChatUserVO

/**
 * 消息卡片Holder
 */
abstract class QuickMsgViewHolder<T : QuickMessage>(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
    open fun bind(msg:T, chat:ChatUserVO?) {}
}
