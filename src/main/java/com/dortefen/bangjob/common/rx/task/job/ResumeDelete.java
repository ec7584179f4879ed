/*
 * Deletes one resume entry on the server using identifiers taken from the given
 * JobResumeListItemVo, and emits null on success. The request is subscribed on the io scheduler
 * and no observeOn is applied, so subscribers receive the result on whatever thread the response
 * is emitted on.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.JobResumeListItemVo;
import com.dortefen.client.framework.protoconfig.serviceapi.api.ZpbbApi;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.RetrofitTask;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ResumeDelete extends RetrofitTask<Void> {

    private JobResumeListItemVo data;

    public ResumeDelete(JobResumeListItemVo data) {
        this.data = data;
    }

    @Override
    public Observable<Void> exeForObservable() {
        int jobType = data.type;
        // Types 7 and 8 are sent as type 2, so an item of type 8 is deleted with jobType 2; any
        // other type is sent unchanged.
        if (jobType == 7 || jobType == 8) {
            jobType = 2;
        }
        return api(ZpbbApi.class).deleteResumeByIdForObservable(data.resumeID, jobType, mUid, data.source, data.id).subscribeOn(Schedulers.io())
                .map(new Func1<Wrapper02, Void>() {
                    @Override
                    public Void call(Wrapper02 o) {
                        // A non-zero code ends the stream with ErrorResult; success carries no
                        // payload, hence the null for Void.
                        if (o.resultcode != 0) {
                            throw new ErrorResult(o.resultcode, o.resultmsg);
                        }
                        return null;
                    }
                });
    }
}
