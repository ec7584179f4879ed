/*
 * Sends an encrypted COMPANY_SET_WELFARE request with the user id, a welfareid string and an
 * integer identical value. The raw Wrapper02 reply goes to the subscriber on the main thread
 * without any check of its result code.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Function：
 * 修改公司福利
 */
public class CompanySetWelfareTask extends AbstractEncrptyRetrofitTask<Wrapper02> {

    public CompanySetWelfareTask(String welfareid, int identical) {
        super(JobRetrofitEncrptyInterfaceConfig.COMPANY_SET_WELFARE);
        addParams("uid", mUid);
        addParams("welfareid", welfareid);
        addParams("identical", identical);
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
