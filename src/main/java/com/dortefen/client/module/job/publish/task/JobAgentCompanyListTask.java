/*
 * Requests the company list under "job.dzcompany" and has no map override, so the parent produces
 * the JobAgentComplayVo.
 */
package com.dortefen.client.module.job.publish.task;

import android.text.TextUtils;

import com.dortefen.client.framework.rx.task.BaseEncryptTask;
import com.dortefen.client.module.job.publish.vo.JobAgentComplayVo;

public class JobAgentCompanyListTask extends BaseEncryptTask<JobAgentComplayVo> {

    private String jobid;

    public JobAgentCompanyListTask(String jobid) {
        super("job.dzcompany");
        this.jobid = jobid;
    }

    @Override
    protected void processParams() {
        // The job id is sent only when non-empty; otherwise the request goes out without it.
        if(!TextUtils.isEmpty(jobid)) {
            addParams("jobid", jobid);
        }
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }
}
