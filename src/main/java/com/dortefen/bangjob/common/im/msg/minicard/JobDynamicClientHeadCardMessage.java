/*
 * Wraps a head-card payload as a UI chat message and copies its card type into cardName; a null
 * payload leaves both fields null.
 */
package com.dortefen.bangjob.common.im.msg.minicard;

import com.dortefen.bangjob.common.im.msg.AbstractMessage;

public class JobDynamicClientHeadCardMessage extends AbstractMessage {

    JobDynamicClientHeadCardMsg message;
    String cardName;

    public JobDynamicClientHeadCardMessage(JobDynamicClientHeadCardMsg msg) {
        this.message = msg;
        if(this.message != null){
            this.cardName = this.message.cardType;
        }
    }
}
