/*
 * Requests the job.welfare method with no parameters and emits the raw response wrapper on the
 * Android main thread without checking it, so callers must check resultcode themselves.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class CompanyGetWelfareTask extends AbstractEncrptyRetrofitTask<Wrapper02> {

    public CompanyGetWelfareTask() {
        super("job.welfare");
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
