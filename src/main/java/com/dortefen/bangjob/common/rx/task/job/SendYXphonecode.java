/*
 * Asks for a verification code to be sent to the given phone for the current user. The raw
 * Wrapper02 is delivered on the main thread, with no code check.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.bangjob.common.rx.retrofit.been.Wrapper02;
import com.dortefen.bangjob.common.rx.task.RetrofitTask;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SendYXphonecode extends RetrofitTask<Wrapper02> {
    String phone;

    public SendYXphonecode(String phone) {
        this.phone = phone;
    }

    /**
     * Returns this so one instance can be given a new number and executed again.
     */
    public SendYXphonecode setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    @Override
    public Observable<Wrapper02> exeForObservable() {
        return kuaizhaoApi.sendYXphoneCode(mUser.getUid(), phone).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
