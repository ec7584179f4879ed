/*
 * Wraps a GreetCardMsg so the chat list can render it as a UI message.
 */
package com.dortefen.bangjob.common.im.msg.greetCard

import com.dortefen.bangjob.common.im.msg.AbstractMessage

class GreetCardUIMsg(val imMsg: GreetCardMsg) : AbstractMessage() {
}
