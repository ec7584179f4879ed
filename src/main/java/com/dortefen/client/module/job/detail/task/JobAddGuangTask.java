/*
 * Sends a job id under the key infoId to a fixed zpbb path and returns the raw Wrapper02 without
 * checking resultcode.
 */
package com.dortefen.client.module.job.detail.task;

import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

public class JobAddGuangTask extends AbsEncryptTask<Wrapper02> {
    public String JobId;

    public JobAddGuangTask(String JobId) {
        super("https://zpbb.58.com", "/zcm/api/v2/showshareinfo/addPuGuangClick");
        this.JobId = JobId;

    }

    @Override
    protected void processParams() {
        addParams("infoId", this.JobId);
    }

    @Override
    public Wrapper02 deserializeByGenericType(Wrapper02 result, String localPath) {
            // Callers must check resultcode and result themselves, since an error reply arrives as
            // a normal value.
            return result;
    }

    @Override
    public boolean isZpbb() {
        return true;

    }
}
