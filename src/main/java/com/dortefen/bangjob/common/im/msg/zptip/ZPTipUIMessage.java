package com.dortefen.bangjob.common.im.msg.zptip;

import com.dortefen.bangjob.common.im.msg.AbstractMessage;

public class ZPTipUIMessage extends AbstractMessage {

    private final ZPTipMessage tipMessage;

    public ZPTipUIMessage(ZPTipMessage tipMessage) {
        this.tipMessage = tipMessage;
    }

    public ZPTipMessage getTipMessage() {
        return tipMessage;
    }
}
