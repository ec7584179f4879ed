/*
 * Sends the toggle value to the "/aiinter/setaiinterinfo" endpoint and expects an AIInterInfoVo in
 * reply; processParams adds whatever toggle holds when it runs, so setToggle has to be called
 * before the task executes.
 */
package com.dortefen.bangjob.job.task;

import com.dortefen.bangjob.job.model.AIInterInfoVo;
import com.dortefen.client.framework.rx.task.DemotionNewBaseEncryptTask;

/**
 * AI面试帮手开关
 */
public class AIInterSetAIInterInfoTask extends DemotionNewBaseEncryptTask<AIInterInfoVo> {

    /**
     * The intended toggle values; setToggle does not check its argument, so any int is sent as is.
     */
    public static final int ACTION_CLOSE = 0;
    public static final int ACTION_OPEN = 1;

    private int toggle;

    public AIInterSetAIInterInfoTask() {
        super("/aiinter/setaiinterinfo");
    }

    public void setToggle(int toggle) {
        this.toggle = toggle;
    }

    @Override
    protected void processParams() {
        addParams("toggle", toggle);
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 24;
    }
}
