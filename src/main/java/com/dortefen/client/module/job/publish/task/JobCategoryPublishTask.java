/*
 * Sends any command with a caller-supplied string parameter map and emits the raw Wrapper02 reply,
 * subscribed on IO and observed on the main thread. resultcode is not checked here, so callers
 * must inspect it themselves.
 */
package com.dortefen.client.module.job.publish.task;

import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class JobCategoryPublishTask extends AbstractEncrptyRetrofitTask<Wrapper02> {
    public JobCategoryPublishTask(Map<String, String> params,String cmd) {
        super(cmd);

        // Each map entry becomes one request parameter. params must not be null, since its entries
        // are iterated.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            addParams(entry.getKey(), entry.getValue());
        }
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
