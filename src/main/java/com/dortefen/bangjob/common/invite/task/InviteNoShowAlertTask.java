/*
 * Tells the server to stop showing a reminder of the given type through "invi.noremind". The raw
 * reply is delivered on the main thread without any result-code check.
 */
package com.dortefen.bangjob.common.invite.task;

import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class InviteNoShowAlertTask extends AbstractEncrptyRetrofitTask<Wrapper02> {
    /**
     * The type is sent as an int parameter and is the only value this request carries.
     */
    public InviteNoShowAlertTask(int type) {
        super("invi.noremind");
        addParams("type",type);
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
