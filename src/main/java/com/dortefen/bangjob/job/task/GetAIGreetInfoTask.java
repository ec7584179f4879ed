/*
 * Fetches AI greeting info from the /greetLists path on base URL index 20 as an AIGreetInfoVo,
 * with no request parameters.
 */
package com.dortefen.bangjob.job.task;

import com.dortefen.bangjob.common.im.vo.AIGreetInfoVo;
import com.dortefen.client.framework.rx.task.NewBaseEncryptTask;

/**
 * 获取AI打招呼信息
 */
public class GetAIGreetInfoTask extends NewBaseEncryptTask<AIGreetInfoVo> {
    public GetAIGreetInfoTask() {
        super("/greetLists");
    }

    @Override
    protected void processParams() {

    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 20;
    }
}
