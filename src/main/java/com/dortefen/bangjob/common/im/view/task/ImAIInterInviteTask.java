/*
 * Requests an AI interview room invitation for a target chat id, source and info id from an
 * absolute URL, returning AiImInviteBean.
 */
package com.dortefen.bangjob.common.im.view.task;

import com.dortefen.bangjob.common.im.msg.aiinterroom.AiImInviteBean;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

public class ImAIInterInviteTask extends AbsEncryptTask<AiImInviteBean> {

    public ImAIInterInviteTask(String toChatId, int toSource, String infoId) {
        super("https://aiboss.58.com/aiinter/client/invite");
        addParams("toChatId", toChatId);
        addParams("toSource", toSource);
        addParams("infoId", infoId);
    }
}
