/*
 * Sends jobid, onshelves and entryFlag to the SHELVES_SET_JOB_UP encrypted entry and delivers the
 * raw Wrapper02 on the Android main thread, so callers must check its result code themselves.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class ShelfSetUpV1Task extends AbstractEncrptyRetrofitTask<Wrapper02> {
    public ShelfSetUpV1Task(long jobId, int onShelves, int entryFlag) {
        super(JobRetrofitEncrptyInterfaceConfig.SHELVES_SET_JOB_UP);
        addParams("jobid", jobId);//岗位id；（both）
        addParams("onshelves", onShelves);//上架【0，代表上架；1，线上上架，转线下；】；（both）
        // entryFlag is passed through unchanged, and like the other values it is fixed once the
        // constructor runs.
        addParams("entryFlag", entryFlag);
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
