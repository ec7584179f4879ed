/*
 * Fetches the job-management guide for the current uid through getJobManageGuideAuth, passing
 * JOB_MANAGE_GUIDE_AUTH_OPERATE. A successful result is parsed into JobManageGuideAuthVo off the
 * main thread, then delivered on the main thread.
 */
package com.dortefen.bangjob.job.proxy;

import com.dortefen.bangjob.job.model.vo.JobManageGuideAuthVo;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.serviceapi.api.ZpbbApi;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.RetrofitTask;
import com.dortefen.client.framework.user.UserHelper;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 获取招聘新的引导
 */
public class JobManageGuideAuthTask extends RetrofitTask<JobManageGuideAuthVo> {

    /**
     * Public, static and not final, so reassigning it changes the operate value for every task
     * that runs afterwards, because the value is read in exeForObservable.
     */
    public static int JOB_MANAGE_GUIDE_AUTH_OPERATE = 15;

    private Func1<Wrapper02, JobManageGuideAuthVo> mFunc1 = new Func1<Wrapper02, JobManageGuideAuthVo>() {
        @Override
        public JobManageGuideAuthVo call(Wrapper02 wrapper02) {
            if (wrapper02.resultcode != 0) {
                throw new ErrorResult(wrapper02.resultcode,wrapper02.resultmsg);
            }

            // The cast requires result to be a JSONObject or null; any other type throws
            // ClassCastException.
            return new JobManageGuideAuthVo().parse((JSONObject)wrapper02.result);
        }
    };

    @Override
    public Observable<JobManageGuideAuthVo> exeForObservable() {
        // subscribeOn(io) keeps the request and parsing off the main thread; observeOn after map
        // hands only the parsed value to the main thread.
        return api(ZpbbApi.class)
                .getJobManageGuideAuth(UserHelper.getUidLong(),JOB_MANAGE_GUIDE_AUTH_OPERATE)
                .subscribeOn(Schedulers.io())
                .map(mFunc1)
                .observeOn(AndroidSchedulers.mainThread());
    }
}
