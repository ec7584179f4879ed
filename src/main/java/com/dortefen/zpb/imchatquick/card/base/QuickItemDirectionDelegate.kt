/*
 * Base delegate that matches an item both by message type and by sending side, so sent and
 * received copies of one type can use different holders.
 */
package com.dortefen.zpb.imchatquick.card.base

import android.view.ViewGroup
import com.dortefen.zpb.imchatquick.vo.ChatUserVO

/**
 * 方向基类
 * 根据是否在发送消息方,选用不同的ViewHodler
 * 通过IsSentBySelf来区分
 */
abstract class QuickItemDirectionDelegate(private val isSentBySelf: Boolean) :
    QuickItemViewDelegate {

    protected fun isSentBySelf() = isSentBySelf

    abstract override fun onBindViewHolder(holder: QuickMsgViewHolder<*>, item: QuickMessage, chat: ChatUserVO?)

    abstract override fun onCreateViewHolder(parent: ViewGroup): QuickMsgViewHolder<*>

    protected abstract fun isForMessageType(item: QuickMessage): Boolean

    /**
     * Final so subclasses only supply the type test; a type match from the other side still
     * returns false.
     */
    final override fun isForViewType(item: QuickMessage, position: Int): Boolean {
        return isForMessageType(item) && item.isSentBySelf == isSentBySelf
    }
}
