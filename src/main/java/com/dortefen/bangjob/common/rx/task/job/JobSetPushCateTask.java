/*
 * Sets the push state of one category. The constructor adds categoryId and state, getCmd names
 * zcmmsg.updatePushCategory on the shared security gateway, and the reply comes back as the raw
 * Wrapper02.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

/**
 * 设置推送标签
 */
public class JobSetPushCateTask extends AbsEncryptTask<Wrapper02> {
    public JobSetPushCateTask(String categoryId, int state) {
        super("https://user-gateway.example", "/zcm/user/api/security");
        addParams("categoryId", categoryId);
        addParams("state", state);
    }

    @Override
    public String getCmd() {
        return "zcmmsg.updatePushCategory";
    }

    /**
     * Returns the wrapper unchanged, so no error is raised here for a non-zero code and the caller
     * must read resultcode itself.
     */
    @Override
    public Wrapper02 deserializeByGenericType(Wrapper02 wrapper, String cmd) {
        // 接口不需要json解析，直接返回Wrapper02
        return wrapper;
    }
}
