package com.dortefen.bangjob.common.im.msg.tip;

import com.dortefen.bangjob.common.im.msg.AbstractMessage;

/**
 * 聊天页中的提示消息，tip 为 html 文本，type 决定点击后的动作
 */
public class TipMessage extends AbstractMessage {

    private String tip;
    private int type;

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
