package com.dortefen.bangjob.common.im.interfaces;

import com.common.gmacs.parse.message.Message;

/**
 * 聊天页展示的消息，由 BaseMsgToVMsgConverter 从 IMSDK 消息转出
 */
public interface UIMessage extends com.dortefen.bangjob.common.im.impl.Message {

    long getLocalId();

    long getMsgId();

    @Override
    default long getMsgid() {
        return getMsgId();
    }

    /**
     * 发送失败后是否可重发
     */
    boolean isNeedReSend();

    Message getOriMsg();
}
