/*
 * Submits an email address with the current user's uid, requesting on an IO thread and handing the
 * unchecked Wrapper02 to subscribers on the main thread.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.bangjob.common.rx.retrofit.been.Wrapper02;
import com.dortefen.bangjob.common.rx.task.RetrofitTask;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SubmitEmailInfo extends RetrofitTask<Wrapper02> {

    private String email;

    public SubmitEmailInfo(String email) {
        this.email = email;

    }

    @Override
    public Observable<Wrapper02> exeForObservable() {
        // The uid is read from mUser each time this runs.
        return mZpbbApi.submitEmailInfo(email, mUser.getUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
