/*
 * Network task that fetches a survey alert for the current user and a caller-given type. A
 * non-zero result code is raised as `ErrorResult`. Otherwise the result is turned back into a JSON
 * string and deserialized into `JobBgSurveyNobleAlertVo` with `JsonUtils`, and the vo is delivered
 * on the main thread.
 */
package com.dortefen.bangjob.job.proxy;

import com.dortefen.bangjob.job.model.vo.JobBgSurveyNobleAlertVo;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class JobBgSurveyNobleAlertTask extends AbstractEncrptyRetrofitTask<JobBgSurveyNobleAlertVo> {

    /**
     * Kept as a field so `exeForObservable` can plug the same mapping into its chain. It calls
     * `toString()` on the result, so a null result with code 0 would fail here rather than yield
     * an empty vo.
     */
    private Func1<Wrapper02, JobBgSurveyNobleAlertVo> func = wrapper02 -> {
        if (wrapper02.resultcode != 0) {
            throw new ErrorResult(wrapper02.resultcode, wrapper02.resultmsg);
        }
        return JsonUtils.getDataFromJson(wrapper02.result.toString(), JobBgSurveyNobleAlertVo.class);
    };

    public JobBgSurveyNobleAlertTask(int type) {
        super("survey.noblealert");
        addParams("uid", mUid);
        addParams("type", type);
    }


    @Override
    protected int getRetrofitBaseUrl() {
        return 2;
    }

    @Override
    public Observable<JobBgSurveyNobleAlertVo> exeForObservable() {
        // `subscribeOn` moves the request onto the IO scheduler, and `observeOn` comes after
        // `map`, so subscribers receive the finished vo on the main thread.
        return encrptyExeForObservable()
                .subscribeOn(Schedulers.io())
                .map(func)
                .observeOn(AndroidSchedulers.mainThread());
    }
}
