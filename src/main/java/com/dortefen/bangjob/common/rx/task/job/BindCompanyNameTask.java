/*
 * Binds a company by sending its id as the enterpriseId parameter to the COMPANY_BIND endpoint,
 * then emits the unparsed response wrapper on the Android main thread.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class BindCompanyNameTask extends AbstractEncrptyRetrofitTask<Wrapper02> {
	private String companyname;
	private String companyid;

	public BindCompanyNameTask(String companyname, String companyid) {
		super(JobRetrofitEncrptyInterfaceConfig.COMPANY_BIND);
		this.companyname = companyname;
		this.companyid = companyid;
		// The parameter is added here in the constructor, not in a processParams override, so the
		// id value is fixed when the task is created.
		addParams("enterpriseId", companyid);
	}

    @Override
    public Observable<Wrapper02> exeForObservable() {
        // No resultcode check is made, so callers must treat failure codes themselves.
        return encrptyExeForObservable().observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }
}
