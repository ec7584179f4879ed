/*
 * Sends one report request carrying only the current user's uid, under the method name from
 * JOB_PACKAGE_CLICK_REPORT. The call runs on the IO scheduler and the raw Wrapper02 reaches
 * subscribers on the main thread. Its resultcode is never inspected here, so subscribers must
 * check it themselves.
 */
package com.dortefen.bangjob.job.task;

import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class JobPackageClickTask extends AbstractEncrptyRetrofitTask<Wrapper02> {

    public JobPackageClickTask() {
        super(JobRetrofitEncrptyInterfaceConfig.JOB_PACKAGE_CLICK_REPORT);

        addParams("uid", mUid);
    }

    @Override
    public Observable<Wrapper02> exeForObservable() {
        return encrptyExeForObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }
}
