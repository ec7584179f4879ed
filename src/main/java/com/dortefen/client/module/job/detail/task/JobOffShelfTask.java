/*
 * Sends the job.infoshelfdown command with jobid, offshelves and jobshelfstate, and returns the
 * reply unparsed. It overrides deserialize rather than deserializeByGenericType, and neither
 * method checks resultcode.
 */
package com.dortefen.client.module.job.detail.task;

import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

public class JobOffShelfTask extends AbsEncryptTask<Wrapper02> {
    private String jobId;
    private int offshelves;
    private String jobshelfstate;

    public JobOffShelfTask(String jobId, int offshelves,String jobshelfstate) {
        super("https://gjuser.58supin.com", "/zcm/user/api/security");
        this.jobId = jobId;
        this.offshelves = offshelves;
        this.jobshelfstate=jobshelfstate;
    }

    @Override
    protected void processParams() {
        addParams("jobid", jobId);
        addParams("offshelves", offshelves);
        addParams("jobshelfstate",jobshelfstate);

    }


    @Override
    protected Wrapper02 deserialize(Wrapper02 data) {

        // 直接将数据封装在Wrapper中
        return data;
    }



    @Override
    public String getCmd() {
        return "job.infoshelfdown";
    }
}
