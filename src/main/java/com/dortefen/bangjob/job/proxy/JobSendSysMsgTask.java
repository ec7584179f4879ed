/*
 * Posts to the sendSystemMsg endpoint with no parameters; the reply wrapper is returned by the
 * base task's own handling.
 */
package com.dortefen.bangjob.job.proxy;

import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

public class JobSendSysMsgTask extends AbsEncryptTask<Wrapper02> {

    public JobSendSysMsgTask() {
        super("https://zpbb.58.com", "/zcm/v5/sendSystemMsg");
    }

    @Override
    protected void processParams() {}

    @Override
    public boolean isZpbb() {
        return true;
    }
}
