/*
 * Sends the encrypted request configured as INVI_CLEAR_UNDETERMINED and passes the raw Wrapper02
 * reply through unparsed, observed on the Android main thread. getRetrofitBaseUrl overrides the
 * base-address selector with 1.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class InviteClearUndermindedTask extends AbstractEncrptyRetrofitTask<Wrapper02> {

    public InviteClearUndermindedTask() {
        super(JobRetrofitEncrptyInterfaceConfig.INVI_CLEAR_UNDETERMINED);
    }

    @Override
    public Observable<Wrapper02> exeForObservable() {
        return this.encrptyExeForObservable()
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }
}
