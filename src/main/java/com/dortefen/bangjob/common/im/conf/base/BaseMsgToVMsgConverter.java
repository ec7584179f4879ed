package com.dortefen.bangjob.common.im.conf.base;

import com.common.gmacs.msg.IMMessage;
import com.common.gmacs.parse.message.Message;
import com.dortefen.bangjob.common.im.impl.MsgToVMsgConverter;
import com.dortefen.bangjob.common.im.interfaces.UIMessage;
import com.dortefen.bangjob.common.im.msg.AbstractMessage;
import com.dortefen.bangjob.common.im.utils.IMLog;

/**
 * 把 IMSDK 消息转成页面消息：子类只转内容，收发双方、时间、状态由这里填
 */
public abstract class BaseMsgToVMsgConverter implements MsgToVMsgConverter {

    @Override
    public UIMessage convert(Message source) {
        if (source == null || source.getMsgContent() == null) {
            return null;
        }
        UIMessage uiMessage;
        try {
            uiMessage = imMsgToMsg(source.getMsgContent());
        } catch (Exception e) {
            IMLog.logE("BaseMsgToVMsgConverter", e.toString());
            return null;
        }
        if (uiMessage instanceof AbstractMessage) {
            AbstractMessage msg = (AbstractMessage) uiMessage;
            msg.setOriMsg(source);
            msg.setLocalId(source.mLocalId);
            msg.setMsgId(source.mMsgId);
            msg.setTime(source.mMsgUpdateTime);
            msg.setSelfSendMsg(source.isSentBySelf);
            msg.setSendFail(source.isMsgSendFailed());
            if (source.mSenderInfo != null) {
                msg.setFromuid(source.mSenderInfo.mUserId);
            }
            if (source.mReceiverInfo != null) {
                msg.setTouid(source.mReceiverInfo.mUserId);
            }
        }
        return uiMessage;
    }

    /**
     * 不是本转换器处理的类型返回 null
     */
    protected abstract UIMessage imMsgToMsg(IMMessage imMessage);
}
