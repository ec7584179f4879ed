/*
 * Maps an incoming IMAIInterRoomMessage to the AIInterRoomMessage that AIInterRoomViewGen renders,
 * copying content, dynamic action, delivery id, grey flag and card title; any other message type
 * yields null.
 */
package com.dortefen.bangjob.common.im.msg.aiinterroom;

import com.common.gmacs.msg.IMMessage;
import com.dortefen.bangjob.common.im.conf.base.BaseMsgToVMsgConverter;
import com.dortefen.bangjob.common.im.interfaces.UIMessage;

public class AIInterRoomConverter extends BaseMsgToVMsgConverter {

    @Override
    protected UIMessage imMsgToMsg(IMMessage msg) {
        if(msg instanceof IMAIInterRoomMessage){
            AIInterRoomMessage message = new AIInterRoomMessage();
            IMAIInterRoomMessage realMsg = (IMAIInterRoomMessage) msg;
            message.setContent(realMsg.getContent());
            message.setDynamicAction(realMsg.dynamicAction);
            message.setDeliverid(realMsg.getDeliverid());
            // reportCardGray later decides which of the two card layouts AIInterRoomViewGen
            // inflates and binds.
            message.reportCardGray = realMsg.reportCardGray;
            message.cardTitle = realMsg.cardTitle;
            return message;
        }
        return null;
    }

}
