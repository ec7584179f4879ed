/*
 * Submits a face authentication result for the current user's uid alone, using raw Observable
 * types, so subscribers receive an untyped response on the main thread.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.bangjob.common.rx.task.RetrofitTask;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SubmitFaceAuthResult extends RetrofitTask {

    public SubmitFaceAuthResult() {
    }

    @Override
    public Observable exeForObservable() {
        return mZpbbApi.submitFaceAuthResult(mUser.getUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
