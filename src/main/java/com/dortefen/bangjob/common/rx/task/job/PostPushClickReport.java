/*
 * Reports a push notification click to the mission endpoint with biz and key. The values are
 * stored at construction and added in processParams, and isZpbb returns true. The reply is handed
 * back as the unparsed Wrapper02, with no result-code check.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

public class PostPushClickReport extends AbsEncryptTask<Wrapper02> {

    private String biz;
    private String key;

    public PostPushClickReport(String biz, String key) {
        super("https://mission-api.example", "/zcm/api/v2/push/pushclickreport");
        this.biz = biz;
        this.key = key;
    }

    @Override
    protected void processParams() {
        addParams("biz", biz);
        addParams("key", key);
    }

    @Override
    public boolean isZpbb() {
        return true;
    }

    @Override
    public Wrapper02 deserializeByGenericType(Wrapper02 wrapper, String cmd) {
        return wrapper;
    }
}
