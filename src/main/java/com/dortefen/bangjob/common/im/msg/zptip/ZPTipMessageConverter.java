package com.dortefen.bangjob.common.im.msg.zptip;

import com.common.gmacs.msg.IMMessage;
import com.dortefen.bangjob.common.im.conf.base.BaseMsgToVMsgConverter;
import com.dortefen.bangjob.common.im.interfaces.UIMessage;

public class ZPTipMessageConverter extends BaseMsgToVMsgConverter {

    @Override
    protected UIMessage imMsgToMsg(IMMessage msg) {
        return msg instanceof ZPTipMessage ? new ZPTipUIMessage((ZPTipMessage) msg) : null;
    }
}
