/*
 * Removes a phone entry identified by mid, which is sent as the mid parameter. The raw response
 * wrapper is emitted on the main thread without any resultcode check, so callers decide what
 * counts as success.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.DemotionNewBaseEncryptTask;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class DeleteCanPhoneInfo extends DemotionNewBaseEncryptTask<Wrapper02> {

    private long mid;

    public DeleteCanPhoneInfo(long mid){
        super(JobRetrofitEncrptyInterfaceConfig.USER_GET_PHONE_REMOVE);
        this.mid = mid;
    }

    @Override
    protected void processParams() {
        addParams("mid",mid);
    }

    @Override
    public Observable<Wrapper02> exeForObservable() {
        return encrptyExeForObservable().observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 23;
    }
}
