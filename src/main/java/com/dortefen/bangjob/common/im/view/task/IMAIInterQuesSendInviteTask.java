/*
 * Sends an AI interview invitation card to /aiinter/sendimchatcard for a job, a user and a chat
 * session. All parameters are set in the constructor, so processParams adds none.
 */
package com.dortefen.bangjob.common.im.view.task;

import com.dortefen.client.framework.rx.task.DemotionNewBaseEncryptTask;

/**
 * @description: 发送ai面试卡片task
 */
public class IMAIInterQuesSendInviteTask extends DemotionNewBaseEncryptTask<Object> {

    public IMAIInterQuesSendInviteTask(String jobId, String cUid, String sessionInfo) {
        super("/aiinter/sendimchatcard");
        addParams("jobId", jobId);
        addParams("cUid", cUid);
        addParams("sessionInfo", sessionInfo);
    }
    @Override
    protected int getRetrofitBaseUrl() {
        return 24;
    }

    @Override
    protected void processParams() {

    }
}
