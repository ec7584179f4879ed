/*
 * Sends a job id and a from value to job.jisuBuyShelfup and reads the reply as JobQuickBuyVo.
 */
package com.dortefen.bangjob.job.task;

import android.text.TextUtils;

import com.dortefen.bangjob.job.model.vo.JobQuickBuyVo;
import com.dortefen.client.framework.rx.task.BaseEncryptTask;

public class JobGuideQuickBuyTask extends BaseEncryptTask<JobQuickBuyVo> {

    private String jobId = "";
    private int from = -1;

    public JobGuideQuickBuyTask(String jobId, int from) {
        super("job.jisuBuyShelfup");
        this.jobId = jobId;
        this.from = from;
    }

    @Override
    protected void processParams() {
        // jobid is left out when it is null or empty, while from is always sent as given.
        if (!TextUtils.isEmpty(jobId)) {
            addParams("jobid", jobId);
        }
        addParams("from", from);
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }
}
