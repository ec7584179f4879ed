package com.dortefen.bangjob.common.im.msg.resume;

import com.common.gmacs.msg.IMMessage;
import com.dortefen.bangjob.common.im.conf.base.BaseMsgToVMsgConverter;
import com.dortefen.bangjob.common.im.interfaces.UIMessage;

/**
 * 简历卡片（job_card_12）转成聊天页的 ResumeMessage，其余返回 null
 */
public class ResumeMessageConverter extends BaseMsgToVMsgConverter {

    @Override
    protected UIMessage imMsgToMsg(IMMessage imMessage) {
        if (imMessage instanceof IMResumeMessage) {
            ResumeMessage message = new ResumeMessage();
            message.setJobInviteOrderVoStr(((IMResumeMessage) imMessage).getResumeInfo());
            message.setDescription(imMessage.getPlainText());
            return message;
        }
        return null;
    }
}
