/*
 * Requests interview types from /interview/gettypes, sending the three constructor values as cuid,
 * infoid and sessionInfo. Response handling is left to DemotionNewBaseEncryptTask.
 */
package com.dortefen.bangjob.job.proxy;

import com.dortefen.bangjob.job.model.vo.JobInterTipsVo;
import com.dortefen.client.framework.rx.task.DemotionNewBaseEncryptTask;

/**
 * 获取面试类型
 */
public class JobInterClickTask extends DemotionNewBaseEncryptTask<JobInterTipsVo> {
    public String friendMB;
    public String sessionInfo;
    public String infoId;
    public JobInterClickTask(String str, String session, String infoStr) {
        super("/interview/gettypes");

        friendMB = str;
        sessionInfo = session;
        infoId=infoStr;
    }

    @Override
    protected void processParams() {
        // The constructor's first argument is what the server receives as cuid.
        addParams("cuid", friendMB);
        addParams("infoid",infoId);
        addParams("sessionInfo",sessionInfo);
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 25;
    }
}
