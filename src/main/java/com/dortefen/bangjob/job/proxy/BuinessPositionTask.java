/*
 * Network task that posts the current user's id and a job id to the business-position endpoint and
 * hands back the raw JSON result. `exeForObservable` turns any non-zero result code into an
 * `ErrorResult`, so callers get failures through `onError` and the JSON object on the main thread.
 */
package com.dortefen.bangjob.job.proxy;

import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class BuinessPositionTask extends AbstractEncrptyRetrofitTask<JSONObject> {

    public BuinessPositionTask(String jobinfoId) {
        super(JobRetrofitEncrptyInterfaceConfig.BUSINESS_POSTION_BUS_STATE);
        // `mUid` is inherited from the base task, so the uid sent is whatever the base class holds
        // at construction time.
        addParams("uid", mUid);
        addParams("jobid", jobinfoId);
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 2;
    }

    @Override
    public Observable<JSONObject> exeForObservable() {
        return encrptyExeForObservable()
                .map(wrapper02 -> {
                    // Any non-zero code ends the stream here, and subscribers then see no
                    // `onNext`.
                    if (wrapper02.resultcode != 0) {
                        throw new ErrorResult(wrapper02.resultcode, wrapper02.resultmsg);
                    }
                    return (JSONObject) wrapper02.result;
                }).observeOn(AndroidSchedulers.mainThread());
    }
}
