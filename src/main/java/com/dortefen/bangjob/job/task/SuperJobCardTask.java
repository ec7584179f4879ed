/*
 * Requests a card purchase for one job posting with command "job.cardpurchase" and sends only the
 * posting's infoId. The reply is read into the JobShelfUpResult type that JobShelfUpTask also
 * uses.
 */
package com.dortefen.bangjob.job.task;

import com.dortefen.client.framework.rx.task.AbsEncryptTask;
import com.dortefen.client.module.job.detail.task.JobShelfUpTask;

public class SuperJobCardTask extends AbsEncryptTask<JobShelfUpTask.JobShelfUpResult> {

    private String infoId;

    public SuperJobCardTask(String infoId) {
        super("https://gjuser.example", "/zcm/user/api/security");
        this.infoId = infoId;
    }

    @Override
    protected void processParams() {
        addParams("infoId", infoId);
    }

    @Override
    public String getCmd() {
        return "job.cardpurchase";
    }

}
