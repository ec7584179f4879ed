/*
 * Wraps a parsed ResumeCvMessage as the display model that ResumeCvCardGen binds to a card view.
 */
package com.dortefen.bangjob.common.im.msg.cvcard;

import com.dortefen.bangjob.common.im.msg.AbstractMessage;

public class ResumeCvUIMessage extends AbstractMessage {

    public ResumeCvMessage imMsg;

    public ResumeCvUIMessage(ResumeCvMessage imMsg) {
        this.imMsg = imMsg;
    }

}
