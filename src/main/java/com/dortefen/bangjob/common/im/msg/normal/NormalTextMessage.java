package com.dortefen.bangjob.common.im.msg.normal;

import com.dortefen.bangjob.common.im.helper.RichText;

/**
 * 普通文本消息，text 为带表情与链接的富文本
 */
public class NormalTextMessage extends NormalMessage {

    private RichText.MySpannableStringBuilder text;

    public RichText.MySpannableStringBuilder getText() {
        return text;
    }

    public void setText(RichText.MySpannableStringBuilder text) {
        this.text = text;
    }
}
