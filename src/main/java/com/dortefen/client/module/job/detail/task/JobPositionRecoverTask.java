/*
 * Sends the job.positionrecover command for one info id through BaseEncryptTask with retrofit base
 * URL selector 2. Only replies with resultcode 0 are passed on, unchanged.
 */
package com.dortefen.client.module.job.detail.task;

import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.BaseEncryptTask;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class JobPositionRecoverTask extends BaseEncryptTask<Wrapper02> {

    public JobPositionRecoverTask(String infoId) {
        super("job.positionrecover");
        // infoid is added here at construction, since the processParams override below adds
        // nothing.
        addParams("infoid", infoId);
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 2;
    }


    @Override
    public Observable<Wrapper02> exeForObservable() {
        // observeOn comes before map, so the resultcode check runs on the Android main thread,
        // while the request itself runs on the IO scheduler.
        return super.encrptyExeForObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<Wrapper02, Wrapper02>() {
                    @Override
                    public Wrapper02 call(Wrapper02 wrapper02) {
                        if (wrapper02.resultcode == 0) {
                            return wrapper02;
                        } else {
                            // Any non-zero resultcode becomes an ErrorResult holding the server's
                            // code and message.
                            throw new ErrorResult(wrapper02.resultcode, wrapper02.resultmsg);
                        }
                    }
                });
    }

    @Override
    protected void processParams () {

    }
}
