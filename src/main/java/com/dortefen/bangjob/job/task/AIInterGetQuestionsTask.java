/*
 * Queries "/aiinter/getquestions" for the question list of one info id, set through setInfoid, and
 * types the reply as AIInterQuestionListVo.
 */
package com.dortefen.bangjob.job.task;

import com.dortefen.bangjob.job.model.AIInterQuestionListVo;
import com.dortefen.client.framework.rx.task.DemotionNewBaseEncryptTask;

/**
 * Desc : AI面试题目查询
 */

public class AIInterGetQuestionsTask extends DemotionNewBaseEncryptTask<AIInterQuestionListVo> {

    private long infoid;

    public AIInterGetQuestionsTask() {
        super("/aiinter/getquestions");
    }

    public void setInfoid(long infoid) {
        this.infoid = infoid;
    }

    @Override
    protected void processParams() {
        // infoid is 0 if setInfoid was never called.
        addParams("infoid",infoid);
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 24;
    }

}
