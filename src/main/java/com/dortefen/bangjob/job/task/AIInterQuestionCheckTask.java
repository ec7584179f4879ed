/*
 * Sends text set through setContent to "/aiinter/questioncheck" as "content" and types the reply
 * as AIInterCheckResultVo.
 */
package com.dortefen.bangjob.job.task;

import com.dortefen.bangjob.job.model.AIInterCheckResultVo;
import com.dortefen.client.framework.rx.task.DemotionNewBaseEncryptTask;

/**
 * Desc : 题目检测接口
 */

public class AIInterQuestionCheckTask extends DemotionNewBaseEncryptTask<AIInterCheckResultVo> {

    private String content;

    public AIInterQuestionCheckTask() {
        super("/aiinter/questioncheck");
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    protected void processParams() {
        // content is still null here unless setContent ran first.
        addParams("content",content);
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 24;
    }
}
