/*
 * Converts a raw IM message into its chat-list wrapper: only a JobDynamicClientCardMsg is accepted
 * and wrapped in a JobDynamicClientCardMessage, and every other message type yields null.
 */
package com.dortefen.bangjob.common.im.msg.minicard;

import com.common.gmacs.msg.IMMessage;
import com.dortefen.bangjob.common.im.conf.base.BaseMsgToVMsgConverter;
import com.dortefen.bangjob.common.im.interfaces.UIMessage;

public class JobDynamicClientCardMsgConverter extends BaseMsgToVMsgConverter {
    @Override
    protected UIMessage imMsgToMsg(IMMessage imMessage) {
        if (imMessage instanceof JobDynamicClientCardMsg) {
            JobDynamicClientCardMsg msg = (JobDynamicClientCardMsg) imMessage;
            return new JobDynamicClientCardMessage(msg);
        }
        return null;
    }
}
