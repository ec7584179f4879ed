/*
 * Requests a summary of one position with the job.positionsummary command, sending jobid and
 * source. Turning the reply into a PositionOverviewVo is left to AbsEncryptTask.
 */
package com.dortefen.client.module.job.detail.task;

import com.dortefen.client.framework.rx.task.AbsEncryptTask;
import com.dortefen.client.module.job.detail.vo.PositionOverviewVo;

public class GetJobOverviewTask extends AbsEncryptTask<PositionOverviewVo> {

    private String jobid;

    /**
     * The constructor always overwrites the "default" value, even with null. Because the field is
     * public, it can still be changed before processParams reads it.
     */
    public String source = "default";

    public GetJobOverviewTask(String jobid,String source) {
        super("https://gjuser.58supin.com", "/zcm/user/api/security");
        this.jobid = jobid;
        this.source = source;
    }

    @Override
    protected void processParams () {
        addParams("jobid", jobid);
        addParams("source", source);
    }

    @Override
    public String getCmd() {
        return "job.positionsummary";
    }
}
