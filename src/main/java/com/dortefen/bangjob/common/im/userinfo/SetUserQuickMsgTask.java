/*
 * Saves the user's quick messages as one JSON array parameter, sent in an encrypted request to
 * "/mes/setquickmsg".
 */
package com.dortefen.bangjob.common.im.userinfo;

import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.rx.task.NewBaseEncryptTask;

import java.util.List;

public class SetUserQuickMsgTask extends NewBaseEncryptTask<Void> {


    public SetUserQuickMsgTask() {
        super("/mes/setquickmsg");
    }

    private List<String> msgList;

    /**
     * Returns this task, so the setter can be chained before the task is submitted.
     */
    public SetUserQuickMsgTask setMsgs(List<String> msgList) {
        this.msgList = msgList;
        return this;
    }

    @Override
    protected void processParams() {
        // A list that was never set is sent as an empty JSON array.
        String param = msgList == null ? "[]" : JsonUtils.toJson(msgList);
        addParams("msglist", param);
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 21;
    }
}
