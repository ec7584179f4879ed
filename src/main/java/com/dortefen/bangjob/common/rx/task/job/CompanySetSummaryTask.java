/*
 * Sends an encrypted COMPANY_SET_SUMMARY request carrying the user id and the new company summary
 * text. Nothing is parsed: the raw Wrapper02 reply, including any non-zero result code, reaches
 * the subscriber on the main thread.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Function：
 * 修改公司简介
 */
public class CompanySetSummaryTask extends AbstractEncrptyRetrofitTask<Wrapper02> {

    public CompanySetSummaryTask(String summary) {
        super(JobRetrofitEncrptyInterfaceConfig.COMPANY_SET_SUMMARY);
        addParams("uid", mUid);
        addParams("summary", summary);
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;

    }

    @Override
    public Observable<Wrapper02> exeForObservable() {

        return encrptyExeForObservable().observeOn(AndroidSchedulers.mainThread());
    }

}
