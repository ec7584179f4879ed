/*
 * Queries "/aiinter/getaiinterinfo" for AI interview info, sending the value given to setToggle as
 * "toggle", and types the reply as AIInterInfoVo.
 */
package com.dortefen.bangjob.job.task;

import com.dortefen.client.framework.rx.task.DemotionNewBaseEncryptTask;
import com.dortefen.jobb.information.interview.bean.AIInterInfoVo;

/**
 * Desc : AI面试信息查询
 */

public class AIInterGetAIInterInfoTask extends DemotionNewBaseEncryptTask<AIInterInfoVo> {

    private int toggle;

    public AIInterGetAIInterInfoTask(){
        super("/aiinter/getaiinterinfo");
    }

    public void setToggle(int toggle) {
        this.toggle = toggle;
    }

    @Override
    protected void processParams() {
        // toggle is 0 if setToggle was never called.
        addParams("toggle",toggle);
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 24;
    }

}
