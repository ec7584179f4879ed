/*
 * Calls the "/bangbang/updateappleytime" endpoint with only the job id of the given manager-list
 * entry, sent as "infoid". The reply wrapper is returned as it comes, and its result code is not
 * checked here.
 */
package com.dortefen.bangjob.job.proxy;

import com.dortefen.client.framework.protoconfig.module.jobedit.vo.JobJobManagerListVo;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

public class JobResumeListTask extends AbsEncryptTask<Wrapper02> {

    private JobJobManagerListVo vo;

    public JobResumeListTask(JobJobManagerListVo vo) {
        super("https://zpbb.58.com", "/bangbang/updateappleytime");
        this.vo = vo;
    }

    @Override
    protected void processParams() {
        addParams("infoid", vo.getJobId());
    }

    @Override
    public Wrapper02 deserializeByGenericType(Wrapper02 wrapper, String data) {
        return wrapper;
    }

    @Override
    public boolean isZpbb() {
        return true;
    }
}
