/*
 * Sends a business certificate picture URL and certificate type with the current user's uid. The
 * request runs on an IO thread, and the raw Wrapper02 is delivered on the main thread without its
 * resultcode being checked.
 */
package com.dortefen.bangjob.common.rx.task.job;

import android.util.Log;

import com.dortefen.bangjob.common.rx.retrofit.been.Wrapper02;
import com.dortefen.bangjob.common.rx.task.RetrofitTask;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SubmitBusinessInfo extends RetrofitTask<Wrapper02> {

    private String picUrl;
    private int certType;

    public SubmitBusinessInfo(String picurl, int certType) {
        this.picUrl = picurl;
        this.certType=certType;
    }

    @Override
    public Observable<Wrapper02> exeForObservable() {
        Log.d("devtag01", "devtag01>>>>>>>>>>picurl=" + picUrl);
        return mZpbbApi.submitBusinessInfo(mUser.getUid(), picUrl, certType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
