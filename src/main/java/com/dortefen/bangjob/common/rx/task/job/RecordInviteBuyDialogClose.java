/*
 * Reports that the invite purchase dialog was closed by posting the inherited mUid through
 * ZpbbApi. The call runs on the io scheduler, and its unparsed Wrapper02 reply is delivered on the
 * Android main thread.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.client.framework.protoconfig.serviceapi.api.ZpbbApi;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.RetrofitTask;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 上报购买弹窗已关闭
 */
public class RecordInviteBuyDialogClose extends RetrofitTask<Wrapper02> {


    @Override
    public Observable<Wrapper02> exeForObservable() {
        return api(ZpbbApi.class)
                .postInviteBuyDialogClose(mUid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
