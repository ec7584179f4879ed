/*
 * Requests job management header info as JobTabManagementHeaderInfo from the host and path given
 * to AbsEncryptTask; getCmd supplies the job.navigation command, and processParams adds nothing.
 */
package com.dortefen.bangjob.job.task;

import com.dortefen.bangjob.job.model.vo.JobTabManagementHeaderInfo;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

public class JobManagementNavigationTask extends AbsEncryptTask<JobTabManagementHeaderInfo> {


    public JobManagementNavigationTask() {
        super("https://gjuser.example", "/zcm/user/api/security");
    }

    @Override
    protected void processParams() {
    }

    @Override
    public String getCmd() {
        return "job.navigation";
    }
}
