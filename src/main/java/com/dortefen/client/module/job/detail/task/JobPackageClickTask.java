/*
 * Reports a job package click to the endpoint named by
 * JobRetrofitEncrptyInterfaceConfig.JOB_PACKAGE_CLICK_REPORT, with no parameters of its own. The
 * raw Wrapper02 comes back whatever its resultcode.
 */
package com.dortefen.client.module.job.detail.task;

import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class JobPackageClickTask extends AbstractEncrptyRetrofitTask<Wrapper02> {

    public JobPackageClickTask() {
        super(JobRetrofitEncrptyInterfaceConfig.JOB_PACKAGE_CLICK_REPORT);
    }

    @Override
    public Observable<Wrapper02> exeForObservable() {
        // subscribeOn(Schedulers.io()) runs the request on the IO scheduler, and observeOn
        // delivers the reply on the Android main thread.
        return super.encrptyExeForObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }

}
