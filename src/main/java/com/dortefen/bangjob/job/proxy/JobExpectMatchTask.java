/*
 * Sends expectid and infoid as an encrypted request to the setexpectedtime endpoint. It returns
 * the raw response wrapper without checking resultcode.
 */
package com.dortefen.bangjob.job.proxy;

import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

/**
 * 设置招聘需求匹配时间
 */
public class JobExpectMatchTask extends AbsEncryptTask<Wrapper02> {
    public int expectId;
    public String jobId;

    public JobExpectMatchTask(int id, String infoid) {
        super("https://api.example", "/zcm/v6/bussiness/setexpectedtime");
        this.expectId = id;
        jobId = infoid;
    }

    @Override
    protected void processParams() {
        addParams("expectid", expectId);
        addParams("infoid",jobId);
    }

    @Override
    public boolean isZpbb() {
        return true;
    }

    @Override
    public Wrapper02 deserializeByGenericType(Wrapper02 wrapper02, String result) {
        // Returns the wrapper as is, so callers must check resultcode and result themselves.
        return wrapper02;
    }
}
