/*
 * Sends a company-info save request built from a caller-supplied string map and passes the
 * server's Wrapper02 to the subscriber on the main thread, leaving any result-code check to the
 * caller.
 */
package com.dortefen.bangjob.module.companydetail.task;

import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CompanyCreateBaseInfoTask extends AbstractEncrptyRetrofitTask<Wrapper02> {
    /**
     * Each map entry becomes one request parameter, so an empty map sends the command with no
     * parameters added here.
     */
    public CompanyCreateBaseInfoTask(Map<String, String> params) {
        super(JobRetrofitEncrptyInterfaceConfig.COMPANY_SAVE_INFO);
        for (Map.Entry<String, String> map : params.entrySet()) {
            addParams(map.getKey(), map.getValue());
        }
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }

    @Override
    public Observable<Wrapper02> exeForObservable() {
        return encrptyExeForObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<Wrapper02, Wrapper02>() {
                    @Override
                    public Wrapper02 call(Wrapper02 middleWrapper) {
                        return middleWrapper;
                    }
                });
    }
}
