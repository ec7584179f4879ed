package com.dortefen.bangjob.common.im.userinfo;

import com.dortefen.bangjob.common.im.vo.JobSearchPostInfoResult;
import com.dortefen.client.framework.rx.task.NewBaseEncryptTask;

/**
 * 会话列表筛选用的职位列表，按页获取；type 区分筛选场景
 */
public class GetImSearchJobListTask extends NewBaseEncryptTask<JobSearchPostInfoResult> {

    private final int type;

    public GetImSearchJobListTask(int type) {
        super("/mes/getimsearchjoblist", 1, 20);
        this.type = type;
    }

    @Override
    protected void processParams() {
        addParams("pageIndex", pageIndex);
        addParams("pageSize", pageSize);
        addParams("type", type);
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 21;
    }
}
