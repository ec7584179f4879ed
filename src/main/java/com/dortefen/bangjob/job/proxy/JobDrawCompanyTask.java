/*
 * Runs the encrypted request configured as COMPANY_GET_CLAIM. The response wrapper passes through
 * unchanged when resultcode is 0, and any other code is thrown as ErrorResult. Items are delivered
 * on the Android main thread.
 */
package com.dortefen.bangjob.job.proxy;

import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class JobDrawCompanyTask extends AbstractEncrptyRetrofitTask<Wrapper02> {

    public JobDrawCompanyTask() {
        super(JobRetrofitEncrptyInterfaceConfig.COMPANY_GET_CLAIM);
    }

    @Override
    public Observable<Wrapper02> exeForObservable() {
        return encrptyExeForObservable().map(new Func1<Wrapper02, Wrapper02>() {
            @Override
            public Wrapper02 call(Wrapper02 wrapper02) {
                if (wrapper02.resultcode != 0) {
                    throw new ErrorResult(wrapper02.resultcode, wrapper02.resultmsg);
                }
                // When resultcode is 0 but result is missing, null is emitted instead of the
                // wrapper, so subscribers must handle a null item.
                if (wrapper02.result == null) {
                    return null;
                }
                return wrapper02;
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }
}
