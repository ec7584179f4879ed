/*
 * Submits the given name and id card number for the current user, running on io. The raw Wrapper02
 * is delivered on the main thread, so callers must check its result code themselves.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.bangjob.common.rx.retrofit.been.Wrapper02;
import com.dortefen.bangjob.common.rx.task.RetrofitTask;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SesameAuthWuba extends RetrofitTask<Wrapper02> {

    private String name;
    private String idCardNum;

    public SesameAuthWuba(String name, String idCardNum) {
        this.name = name;
        this.idCardNum = idCardNum;
    }

    @Override
    public Observable<Wrapper02> exeForObservable() {
        return mZpbbApi.submitUserPersonalInfo(mUser.getUid(), name, idCardNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


}
