/*
 * Sends a jobid and an offshelves value to the SHELVES_SET_JOB_OFF encrypted entry and returns the
 * raw Wrapper02 on the Android main thread, without checking its result code.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class ShelfSetOffV1Task extends AbstractEncrptyRetrofitTask<Wrapper02> {
    public ShelfSetOffV1Task(long jobId, int offShelves) {
        super(JobRetrofitEncrptyInterfaceConfig.SHELVES_SET_JOB_OFF);
        // Parameters are added in the constructor, so they are fixed for the life of the instance.
        addParams("jobid", jobId);//岗位id；（both）
        addParams("offshelves", offShelves);
    }

    @Override
    public Observable<Wrapper02> exeForObservable() {
        return encrptyExeForObservable().observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }
}
