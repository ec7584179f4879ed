/*
 * Wraps a dynamic card IM message for the chat list and copies its card type into cardName; a null
 * message leaves cardName null.
 */
package com.dortefen.bangjob.common.im.msg.minicard;

import com.dortefen.bangjob.common.im.msg.AbstractMessage;

public class JobDynamicClientCardMessage extends AbstractMessage {


    /**
     * 卡片类型，模版id
     */
    String cardName;

    /**
     * 消息体
     */
    JobDynamicClientCardMsg message;

    public JobDynamicClientCardMessage(JobDynamicClientCardMsg message){
        this.message = message;
        if(message != null){
            cardName = message.cardType;
        }
    }
}
