/*
 * Sends an infoid to the SHELVES_SET_GJ_JOB_UP encrypted entry and delivers the raw Wrapper02 on
 * the Android main thread, without checking its result code.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class UpGanjiJobTask extends AbstractEncrptyRetrofitTask<Wrapper02> {
    public UpGanjiJobTask(String infoId) {
        super(JobRetrofitEncrptyInterfaceConfig.SHELVES_SET_GJ_JOB_UP);
        // The id is added in the constructor, so each instance carries exactly one infoid.
        addParams("infoid", infoId);
    }

    @Override
    public Observable<Wrapper02> exeForObservable() {
        return encrptyExeForObservable().observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 2;
    }
}
