package com.dortefen.bangjob.common.im.msg.invitationtip;

import com.common.gmacs.msg.IMMessage;
import com.dortefen.bangjob.common.im.conf.base.BaseMsgToVMsgConverter;
import com.dortefen.bangjob.common.im.interfaces.UIMessage;

/**
 * 邀请面试提示转成 InviTipItemViewGen 显示的消息
 */
public class InvitipConverter extends BaseMsgToVMsgConverter {

    @Override
    protected UIMessage imMsgToMsg(IMMessage msg) {
        if (msg instanceof IMInvitipMessage) {
            return new InviTipMessage();
        }
        return null;
    }
}
