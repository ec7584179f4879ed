/*
 * Requests a page of AI greeting job entries from /validInfos. It sends the type given at
 * construction together with the inherited page index and page size.
 */
package com.dortefen.bangjob.job.task;

import com.dortefen.bangjob.common.im.vo.AIJobListVo;
import com.dortefen.client.framework.rx.task.NewBaseEncryptTask;

/**
 * 获取AI打招呼岗位列表
 */
public class GetAIJobListTask extends NewBaseEncryptTask<AIJobListVo> {
    private int mType;

    public GetAIJobListTask(int type) {
        super("/validInfos");
        mType = type;
    }

    @Override
    protected void processParams() {
        addParams("type", mType);
        addParams("page", pageIndex);
        addParams("pageSize", pageSize);
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 20;
    }
}
