package com.dortefen.bangjob.common.im.msg.tip;

import com.common.gmacs.msg.IMMessage;
import com.dortefen.bangjob.common.im.conf.base.BaseMsgToVMsgConverter;
import com.dortefen.bangjob.common.im.interfaces.UIMessage;

public class TipMessageConverter extends BaseMsgToVMsgConverter {

    /**
     * Only IMTipMessage is converted; its text and type go to the TipMessage shown by
     * TipItemViewGen.
     */
    @Override
    protected UIMessage imMsgToMsg(IMMessage msg) {
        if (msg instanceof IMTipMessage) {
            IMTipMessage realMsg = (IMTipMessage) msg;
            TipMessage message = new TipMessage();
            message.setTip(realMsg.getTip());
            message.setType(realMsg.getType());
            return message;
        }
        return null;
    }
}
