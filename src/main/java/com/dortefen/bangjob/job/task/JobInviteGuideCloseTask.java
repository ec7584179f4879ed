/*
 * Calls the host and path given to AbsEncryptTask with no parameters of its own and hands back the
 * raw Wrapper02 reply without parsing it.
 */
package com.dortefen.bangjob.job.task;

import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

public class JobInviteGuideCloseTask extends AbsEncryptTask<Wrapper02> {


    public JobInviteGuideCloseTask() {
        super("https://zppost.example", "/app/jobtag/usercache");
    }
}
