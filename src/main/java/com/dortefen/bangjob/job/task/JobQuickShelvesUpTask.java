/*
 * Sends jobid and from, both added in the constructor, to the fastshelf.use command and emits the
 * Wrapper02 reply unchanged once it has been checked.
 */
package com.dortefen.bangjob.job.task;

import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class JobQuickShelvesUpTask extends AbstractEncrptyRetrofitTask<Wrapper02> {

    public JobQuickShelvesUpTask(String jobId, int from) {
        super("fastshelf.use");
        addParams("jobid", jobId);
        addParams("from", from);
    }

    @Override
    public Observable<Wrapper02> exeForObservable() {
        // observeOn comes before map, so the checks run on the main thread. A null reply becomes
        // ErrorResult(-1, "empty response"), and a non-zero code becomes an ErrorResult with the
        // server's code and message.
        return encrptyExeForObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).map(wrapper -> {
                    if (wrapper == null) {
                        throw new ErrorResult(-1, "empty response");
                    } else if (wrapper.resultcode != 0) {
                        throw new ErrorResult(wrapper.resultcode, wrapper.resultmsg);
                    } else {
                        return wrapper;
                    }
                });
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 2;
    }
}
