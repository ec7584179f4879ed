/*
 * Wraps an AiAskMessage payload in the common message fields so AiAskViewGen can render it.
 */
package com.dortefen.bangjob.common.im.msg.aiask;

import com.dortefen.bangjob.common.im.msg.AbstractMessage;

public class AiAskMsg extends AbstractMessage {
    public AiAskMessage msg;

    public AiAskMsg(AiAskMessage msg) {
        this.msg = msg;
    }
}
