/*
 * Sends the logged-in user's uid from UserHelper, the resume id and the source to the ZpbbApi
 * read-marking call on the io scheduler, and does not inspect the String reply.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.client.framework.protoconfig.serviceapi.api.ZpbbApi;
import com.dortefen.client.framework.rx.task.RetrofitTask;
import com.dortefen.client.framework.user.UserHelper;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 标记简历为已读
 */
public class ResumeSetRead extends RetrofitTask<Void> {

    private long resumeId;
    private int source;

    /**
     * Both values are passed unchanged as the request's resume id and source.
     */
    public ResumeSetRead(long resumeId, int source) {
        this.resumeId = resumeId;
        this.source = source;
    }

    @Override
    public Observable<Void> exeForObservable() {
        return api(ZpbbApi.class)
                .setResumeReadForObservable(UserHelper.getUidLong(), resumeId, source)
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<String, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(String result) {
                        return null;
                    }
                });

    }
}
