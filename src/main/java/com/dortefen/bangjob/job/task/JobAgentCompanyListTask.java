/*
 * Request for the "job.dzcompany" command. processParams always adds the user's uid and adds the
 * job id only when it is non-empty; the declared result type is JobAgentComplayVo.
 */
package com.dortefen.bangjob.job.task;

import android.text.TextUtils;

import com.dortefen.bangjob.job.model.JobAgentComplayVo;
import com.dortefen.client.framework.rx.task.BaseEncryptTask;

public class JobAgentCompanyListTask extends BaseEncryptTask<JobAgentComplayVo> {

    private String jobid;

    public JobAgentCompanyListTask(String jobid) {
        super("job.dzcompany");
        this.jobid = jobid;
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }

    @Override
    protected void processParams() {
        addParams("uid", mUid);
        if(!TextUtils.isEmpty(jobid)) {
            addParams("jobid", jobid);
        }
    }
}
