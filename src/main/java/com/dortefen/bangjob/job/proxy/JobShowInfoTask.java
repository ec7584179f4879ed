/*
 * Fetches the share information for one job through the retrofit ZpbbApi, using the current user's
 * uid and the given info id. The request runs on the IO scheduler. Results are delivered on the
 * Android main thread, where mFunc1 checks the result code and parses the reply into a
 * JobShareInfoVo.
 */
package com.dortefen.bangjob.job.proxy;

import com.dortefen.bangjob.job.model.vo.JobShareInfoVo;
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

public class JobShowInfoTask extends RetrofitTask<JobShareInfoVo> {

    public String infoId;

    public JobShowInfoTask(String infoId) {
        this.infoId = infoId;
    }

    @Override
    public Observable<JobShareInfoVo> exeForObservable() {
        // Because map comes after observeOn, JSON parsing runs on the main thread.
        return api(ZpbbApi.class)
                .getJobShowInfo(UserHelper.getUidLong(), infoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(mFunc1);
    }

    /**
     * Created with the task, so every call of exeForObservable shares this one mapper.
     */
    private Func1<Wrapper02, JobShareInfoVo> mFunc1 = new Func1<Wrapper02, JobShareInfoVo>() {
        @Override
        public JobShareInfoVo call(Wrapper02 wrapper) {
            if (wrapper.resultcode != 0) {
                // RxJava turns this throw into onError for the subscriber.
                throw new ErrorResult(wrapper.resultcode, wrapper.resultmsg);
            }
            return JobShareInfoVo.parseJsonObject((JSONObject) wrapper.result);
        }
    };
}
