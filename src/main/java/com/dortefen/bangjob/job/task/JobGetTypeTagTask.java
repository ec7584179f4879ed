/*
 * Requests the label data for the given cid through the base task's encrptyExeForObservable call
 * and turns the reply into a JobTypeTagVo. The request runs on the IO scheduler. A nonzero
 * resultcode becomes an ErrorResult on the observable's error path. An empty result yields a blank
 * JobTypeTagVo instead of being parsed.
 */
package com.dortefen.bangjob.job.task;

import android.text.TextUtils;

import com.dortefen.bangjob.job.model.JobTypeTagVo;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class JobGetTypeTagTask extends AbstractEncrptyRetrofitTask<JobTypeTagVo> {

    public JobGetTypeTagTask(int cid) {
        super("job.getjoblabel");

        addParams("uid", mUid);
        addParams("cid", cid);
    }

    @Override
    public Observable<JobTypeTagVo> exeForObservable() {
        return encrptyExeForObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<Wrapper02, JobTypeTagVo>() {
                    @Override
                    public JobTypeTagVo call(Wrapper02 wrapper02) {
                        if (wrapper02.resultcode != 0) {
                            throw new ErrorResult(wrapper02.resultcode, wrapper02.resultmsg);
                        }

                        String tagsString = wrapper02.result.toString();
                        // TextUtils.isEmpty is true for a zero-length string, and that case
                        // returns a new JobTypeTagVo without calling JsonUtils.
                        if (!TextUtils.isEmpty(tagsString)) {
                            return JsonUtils.getDataFromJson(tagsString, JobTypeTagVo.class);
                        }
                        return new JobTypeTagVo();
                    }
                });
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }
}
