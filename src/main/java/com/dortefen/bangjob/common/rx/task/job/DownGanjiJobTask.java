/*
 * Takes a job offline by sending its id as infoid to SHELVES_SET_GJ_JOB_OFF. The parameter is
 * added in the constructor, and the raw wrapper is emitted on the main thread with no result-code
 * check.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class DownGanjiJobTask extends AbstractEncrptyRetrofitTask<Wrapper02> {
    public DownGanjiJobTask(String jobId) {
        super(JobRetrofitEncrptyInterfaceConfig.SHELVES_SET_GJ_JOB_OFF);
        addParams("infoid", jobId);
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
