/*
 * Sends a job id and a from value to job.jisuUseShelfup and reads the reply as JobQuickUseVo.
 */
package com.dortefen.bangjob.job.task;

import com.dortefen.bangjob.job.model.vo.JobQuickUseVo;
import com.dortefen.client.framework.rx.task.BaseEncryptTask;

public class JobGuideQuickUseTask extends BaseEncryptTask<JobQuickUseVo> {

    private int from = -1;
    private String jobId = "";

    public JobGuideQuickUseTask(String jobId, int from) {
        super("job.jisuUseShelfup");
        this.jobId = jobId;
        this.from = from;
    }

    @Override
    protected void processParams() {
        // Unlike JobGuideQuickBuyTask, jobid is added with no empty check.
        addParams("jobid", jobId);
        addParams("from", from);
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }
}
