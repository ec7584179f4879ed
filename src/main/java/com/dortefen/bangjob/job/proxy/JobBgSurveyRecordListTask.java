/*
 * Network task that fetches one page of the current user's survey records. The page number and
 * page size are sent exactly as passed, with no range checks. The reply is checked for a zero
 * result code, serialized back to a JSON string, and mapped into `JobBgSurveyRecordListVo` through
 * `JsonUtils` before being delivered on the main thread.
 */
package com.dortefen.bangjob.job.proxy;

import com.dortefen.bangjob.job.model.vo.JobBgSurveyRecordListVo;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class JobBgSurveyRecordListTask extends AbstractEncrptyRetrofitTask<JobBgSurveyRecordListVo> {

    /**
     * Failure goes out as an `ErrorResult` with the server's code and message. Success depends on
     * `JsonUtils` mapping the result's string form onto the record-list vo.
     */
    private Func1<Wrapper02, JobBgSurveyRecordListVo> func = wrapper02 -> {
        if (wrapper02.resultcode != 0) {
            throw new ErrorResult(wrapper02.resultcode, wrapper02.resultmsg);
        }
        return JsonUtils.getDataFromJson(wrapper02.result.toString(), JobBgSurveyRecordListVo.class);
    };

    public JobBgSurveyRecordListTask(int page, int pageSize) {
        super("survey.getrecordlist");
        addParams("uid", mUid);
        // Whether pages start at 0 or 1 is decided by the server; this task only passes the value
        // on.
        addParams("page", page);
        addParams("pageSize", pageSize);
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }

    @Override
    public Observable<JobBgSurveyRecordListVo> exeForObservable() {
        // The mapping sits before `observeOn`, so only the finished vo crosses to the main thread.
        return encrptyExeForObservable()
                .subscribeOn(Schedulers.io())
                .map(func)
                .observeOn(AndroidSchedulers.mainThread());
    }
}
