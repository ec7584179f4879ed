/*
 * Chat-list model for a message this client cannot show. getContent yields the tip given to the
 * constructor, or a fixed placeholder when that tip is null or empty.
 */
package com.dortefen.bangjob.common.im.msg.error;

import com.dortefen.bangjob.common.im.msg.AbstractMessage;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.component.trace.ZCMTrace;

public class UnknownUIMessage extends AbstractMessage {

    static {
        // Runs once, when the class is first loaded, not once per message.
        ZCMTrace.traceDev("dev_tinker_fix_im_unknown_msg");
    }

    private static final String content = "【当前版本暂不支持该消息展示】";
    private String unknowMsg;

    public UnknownUIMessage(String unknowMsg) {
        this.unknowMsg = unknowMsg;
    }

    public String getContent() {
        if (!StringUtils.isNullOrEmpty(unknowMsg)) {
            return unknowMsg;
        }
        return content;
    }
}
