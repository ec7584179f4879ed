/*
 * Fetches pay-success info for the current user and builds a JobCateringPaySuccessVo from the
 * needauth and servicetel fields of result. Parsing runs on the io scheduler and delivery on the
 * main thread.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.bangjob.common.model.vo.JobCateringPaySuccessVo;
import com.dortefen.bangjob.common.rx.retrofit.been.Wrapper02;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.bangjob.common.rx.task.RetrofitTask;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GetJobCateringPaySuccessInfo extends RetrofitTask<JobCateringPaySuccessVo> {

    private Func1<Wrapper02, JobCateringPaySuccessVo> paySuccessVoFunc = new Func1<Wrapper02, JobCateringPaySuccessVo>() {
        @Override
        public JobCateringPaySuccessVo call(Wrapper02 wrapper02) {
            try {
                // This ErrorResult is thrown inside the try, so the catch below wraps it.
                // Subscribers then get a RuntimeException whose cause is the ErrorResult, not the
                // ErrorResult itself.
                if (wrapper02.resultcode != 0) {
                    throw new ErrorResult(wrapper02.resultcode,wrapper02.resultmsg);
                }
                JSONObject jsonObject = (JSONObject) wrapper02.result;
                JobCateringPaySuccessVo vo = new JobCateringPaySuccessVo();
                // optBoolean gives false and optString gives an empty string when a key is absent.
                vo.needauth = jsonObject.optBoolean("needauth");
                vo.servicetel = jsonObject.optString("servicetel");
                return vo;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    };

    @Override
    public Observable<JobCateringPaySuccessVo> exeForObservable() {
        return mZpbbApi.getJobCateringPaySuccess(mUser.getUid())
                .subscribeOn(Schedulers.io())
                .map(paySuccessVoFunc)
                .observeOn(AndroidSchedulers.mainThread());
    }
}
