/*
 * Calls deleteCandidate with the current uid and did, and hands the raw, untyped reply to the main
 * thread without checking any result code.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.bangjob.common.rx.task.RetrofitTask;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DeleteCandidate extends RetrofitTask {

    private long did;

    public DeleteCandidate(long did) {
        this.did = did;
    }

    @Override
    public Observable exeForObservable() {
        return kuaizhaoApi.deleteCandidate(mUser.getUid(), did)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
    }
}
