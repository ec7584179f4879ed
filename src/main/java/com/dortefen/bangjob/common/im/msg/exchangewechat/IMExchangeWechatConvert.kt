package com.dortefen.bangjob.common.im.msg.exchangewechat

import com.common.gmacs.msg.IMMessage
import com.dortefen.bangjob.common.im.conf.base.BaseMsgToVMsgConverter
import com.dortefen.bangjob.common.im.interfaces.UIMessage

class IMExchangeWechatConvert : BaseMsgToVMsgConverter() {
    override fun imMsgToMsg(message: IMMessage): UIMessage? =
        if (message is IMExchangeWechatMsg) IMExchangeWechatMessage(message) else null
}
