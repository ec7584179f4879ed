/*
 * Callback that writes a QuickMessage's state back into the underlying message content.
 */
package com.dortefen.zpb.imchatquick.card.base

interface IQuickUpdateMessage {

    fun updateMessage(msg: QuickMessage)
}
