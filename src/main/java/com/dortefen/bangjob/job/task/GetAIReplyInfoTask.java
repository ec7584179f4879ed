/*
 * Fetches the AI welcome info from the /welcome path on base URL index 20 as an AIReplyInfoVo,
 * with no parameters.
 */
package com.dortefen.bangjob.job.task;

import com.dortefen.bangjob.common.im.vo.AIReplyInfoVo;
import com.dortefen.client.framework.rx.task.NewBaseEncryptTask;

/**
 * 获取AI 欢迎信息
 */
public class GetAIReplyInfoTask extends NewBaseEncryptTask<AIReplyInfoVo> {
    public GetAIReplyInfoTask() {
        super("/welcome");
    }

    @Override
    protected void processParams() {

    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 20;
    }
}
