package com.dortefen.bangjob.common.im.msg.normal;

import com.dortefen.bangjob.common.im.msg.AbstractMessage;

/**
 * 普通消息（文本、表情、图片、语音），type 取 NormalContent 中的值
 */
public class NormalMessage extends AbstractMessage {

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
