/*
 * Per-message-kind delegate: isForViewType selects the delegate for an item, onCreateViewHolder
 * builds its holder, and onBindViewHolder fills it.
 */
package com.dortefen.zpb.imchatquick.card.base

import android.view.ViewGroup
import com.dortefen.zpb.imchatquick.vo.ChatUserVO

/**
 * 消息视图Delegate(管理接口)
 */
interface QuickItemViewDelegate {

    fun onBindViewHolder(holder: QuickMsgViewHolder<*>, item: QuickMessage, chat: ChatUserVO?)

    fun onCreateViewHolder(parent: ViewGroup):QuickMsgViewHolder<*>

    fun isForViewType(item: QuickMessage, position: Int): Boolean
}
