/*
 * Registers one message show type with its view delegates and a factory for new QuickMessage
 * instances.
 */
package com.dortefen.zpb.imchatquick.card.base

/**
 * IM消息落地基类
 */
abstract class QuickMsgWrapper {
    abstract fun getShowType(): String

    abstract fun onAddItemViewDelegates():List<QuickItemViewDelegate>

    abstract fun newMessage():QuickMessage

}
