/*
 * Fetches the job info that an AI reply refers to from the /checkInfo path on base URL index 20,
 * with no parameters, typed as AIReplyPublishJobInfo.
 */
package com.dortefen.bangjob.job.task;

import com.dortefen.bangjob.common.im.vo.AIReplyPublishJobInfo;
import com.dortefen.client.framework.rx.task.NewBaseEncryptTask;

/**
 * 获取AI 回复的发布职位信息
 */
public class GetAIReplyPublishJobInfoTask extends NewBaseEncryptTask<AIReplyPublishJobInfo> {
    public GetAIReplyPublishJobInfoTask() {
        super("/checkInfo");
    }

    @Override
    protected void processParams() {

    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 20;
    }
}
