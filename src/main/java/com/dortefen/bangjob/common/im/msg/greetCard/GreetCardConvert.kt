/*
 * Turns a raw IM message into its greet-card UI wrapper when it is a GreetCardMsg, and returns
 * null for any other message type.
 */
package com.dortefen.bangjob.common.im.msg.greetCard

import com.common.gmacs.msg.IMMessage
import com.dortefen.bangjob.common.im.conf.base.BaseMsgToVMsgConverter
import com.dortefen.bangjob.common.im.interfaces.UIMessage

class GreetCardConvert:BaseMsgToVMsgConverter() {
    override fun imMsgToMsg(message: IMMessage): UIMessage? {
        if (message is GreetCardMsg) {
            return GreetCardUIMsg(message)
        }
        return null
    }
}
