/*
 * Sends a request to /aiinter/imchatcontent for a job and a user, decoding the reply as
 * AIInterviewQuestionCheckVo. Both parameters are set in the constructor, so processParams has
 * nothing to add.
 */
package com.dortefen.bangjob.common.im.view.task;

import com.dortefen.bangjob.common.im.vo.AIInterviewQuestionCheckVo;
import com.dortefen.client.framework.rx.task.DemotionNewBaseEncryptTask;

/**
 * @description: 判断开关的task
 */
public class IMAIInterQuesCheckTask extends DemotionNewBaseEncryptTask<AIInterviewQuestionCheckVo> {

    public IMAIInterQuesCheckTask(String jobId, String cuid) {
        super("/aiinter/imchatcontent");
        addParams("cuid", cuid);
        addParams("jobId", jobId);
    }
    @Override
    protected int getRetrofitBaseUrl() {
        return 24;
    }

    @Override
    protected void processParams() {

    }
}
