/*
 * Asks whether the company has been claimed and passes the raw Wrapper02 to the subscriber on the
 * main thread. Reading the result is left to the caller.
 */
package com.dortefen.bangjob.job.proxy;

import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * 获取公司是否已认领
 */
public class GetIsClaimCompanyTask extends AbstractEncrptyRetrofitTask<Wrapper02> {

    public GetIsClaimCompanyTask() {
        super(JobRetrofitEncrptyInterfaceConfig.COMPANY_IS_CLAIM);
    }

    @Override
    public Observable<Wrapper02> exeForObservable() {
        return encrptyExeForObservable()
        .map(new Func1<Wrapper02, Wrapper02>() {
            @Override
            public Wrapper02 call(Wrapper02 wrapper) {
                // A null result also counts as an error here, not only a nonzero code. It is
                // thrown with the wrapper's own code and message, so onError can receive a code of
                // 0 when the result is missing.
                if ((wrapper.resultcode != 0) || wrapper.result == null) {
                    throw new ErrorResult(wrapper.resultcode, wrapper.resultmsg);
                }
                return wrapper;
            }
        })
        .observeOn(AndroidSchedulers.mainThread());
    }
    
    @Override
    protected int getRetrofitBaseUrl(){
        return 1;
    }
}
