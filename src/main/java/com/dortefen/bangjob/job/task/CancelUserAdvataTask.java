/*
 * Encrypted request for the command user.iconselectcancel with no parameters and an untyped
 * result, sent against base URL index 1.
 */
package com.dortefen.bangjob.job.task;

import com.dortefen.client.framework.rx.task.BaseEncryptTask;

/**
 * 取消确认
 */
public class CancelUserAdvataTask extends BaseEncryptTask<Object> {

    public CancelUserAdvataTask() {
        super("user.iconselectcancel");
    }

    @Override
    protected void processParams() {

    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }
}
