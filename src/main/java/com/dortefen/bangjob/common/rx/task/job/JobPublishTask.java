/*
 * Sends the encrypted job.categorypubliublish request with the caller's k value. It returns the
 * raw Wrapper02 reply on the Android main thread and uses base index 1.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class JobPublishTask extends AbstractEncrptyRetrofitTask<Wrapper02> {
    public JobPublishTask(String k) {
        super("job.categorypubliublish");
        // k is added in the constructor, so every execution of this instance carries the same
        // value.
        addParams("k", k);
    }

    @Override
    public Observable<Wrapper02> exeForObservable() {
        return encrptyExeForObservable()
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }
}
