package com.dortefen.bangjob.common.im.msg.resuinvi;

import com.common.gmacs.msg.IMMessage;
import com.dortefen.bangjob.common.im.conf.base.BaseMsgToVMsgConverter;
import com.dortefen.bangjob.common.im.interfaces.UIMessage;

/**
 * 邀请投递简历卡片转成 ResuinviViewGen 显示的消息
 */
public class ResuinviConverter extends BaseMsgToVMsgConverter {

    @Override
    protected UIMessage imMsgToMsg(IMMessage msg) {
        if (msg instanceof IMResuinviMessage) {
            ResuinviMessage message = new ResuinviMessage();
            message.setJobInviteOrderVoStr(((IMResuinviMessage) msg).getInviteInfo());
            return message;
        }
        return null;
    }
}
