/*
 * Maps an incoming IM message to its chat-list model: a head-card message becomes a
 * JobDynamicClientHeadCardMessage, and any other type yields null.
 */
package com.dortefen.bangjob.common.im.msg.minicard;

import com.common.gmacs.msg.IMMessage;
import com.dortefen.bangjob.common.im.conf.base.BaseMsgToVMsgConverter;
import com.dortefen.bangjob.common.im.interfaces.UIMessage;

public class JobDynamicClientHeadCardMsgConverter extends BaseMsgToVMsgConverter {

    @Override
    protected UIMessage imMsgToMsg(IMMessage msg) {
        if (msg instanceof JobDynamicClientHeadCardMsg) {
            JobDynamicClientHeadCardMsg message = (JobDynamicClientHeadCardMsg) msg;
            return new JobDynamicClientHeadCardMessage(message);
        }
        return null;
    }
}
