/*
 * Sends text set through setContent to the "/aiinter/advise" endpoint as "adViseContent" and types
 * the reply as AIInterAdviseResultVo.
 */
package com.dortefen.bangjob.job.task;

import com.dortefen.bangjob.job.model.AIInterAdviseResultVo;
import com.dortefen.client.framework.rx.task.DemotionNewBaseEncryptTask;

/**
 * Desc : AI面试建议
 */

public class AIInterAdviseTask extends DemotionNewBaseEncryptTask<AIInterAdviseResultVo> {

    private String content;

    public AIInterAdviseTask(){
        super("/aiinter/advise");
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    protected void processParams() {
        // The field is still null here unless setContent ran before the task's params were built.
        addParams("adViseContent",content);
    }

    @Override
    protected int getRetrofitBaseUrl() {
        // Same base-URL selector, 24, as the other AI interview tasks here.
        return 24;
    }
}
