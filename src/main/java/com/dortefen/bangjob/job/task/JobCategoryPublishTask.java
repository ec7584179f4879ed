/*
 * Generic encrypted request whose command and parameters come from the caller. It returns the raw
 * Wrapper02 without interpreting the result code, running the call on the io scheduler and
 * delivering on the main thread.
 */
package com.dortefen.bangjob.job.task;

import android.support.annotation.Nullable;

import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import java.util.Iterator;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class JobCategoryPublishTask extends AbstractEncrptyRetrofitTask<Wrapper02> {

    public JobCategoryPublishTask(Map<String, String> params, @Nullable String reqCmd){
        super(reqCmd);
        addParams("uid", mUid);
        // The uid is added before the caller's entries; a null params map throws
        // NullPointerException here.
        Iterator iter = params.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, String> entry = (Map.Entry<String, String>) iter.next();
            addParams(entry.getKey(), entry.getValue());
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
                .observeOn(AndroidSchedulers.mainThread());
    }
}
