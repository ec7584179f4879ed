package com.dortefen.bangjob.common.im.msg.nopasstip;

import com.dortefen.bangjob.common.im.helper.RichText;
import com.dortefen.bangjob.common.im.msg.AbstractMessage;

/**
 * IM 服务下发的系统提示（如消息被拒收），居中一行富文本
 */
public class SDKTipMessage extends AbstractMessage {

    private RichText.MySpannableStringBuilder tip;

    public RichText.MySpannableStringBuilder getTip() {
        return tip;
    }

    public void setTip(RichText.MySpannableStringBuilder tip) {
        this.tip = tip;
    }
}
