/*
 * Reads a job's close state through the job.positionclosestate command and hands the result
 * JSONObject to the main thread. Replies with resultcode 0 or -1 count as usable.
 */
package com.dortefen.client.module.job.detail.task;

import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * 获取该岗位的关闭状态
 */
public class JobPositionCloseStateTask extends AbstractEncrptyRetrofitTask<JSONObject> {

    private String jobinfoId;

    public JobPositionCloseStateTask(String jobinfoId) {
        super("job.positionclosestate");
        this.jobinfoId = jobinfoId;
        addParams("jobid", jobinfoId);
    }

    @Override
    public Observable<JSONObject> exeForObservable() {
        return super.encrptyExeForObservable()
                .map(new Func1<Wrapper02, JSONObject>() {
                    @Override
                    public JSONObject call(Wrapper02 wrapper02) {
                        // A resultcode of -1 is passed through as data rather than as an error, so
                        // the JSONObject a subscriber gets may come from either code. Any other
                        // code becomes an ErrorResult.
                        if (wrapper02.resultcode == 0 || wrapper02.resultcode == -1) {
                            return (JSONObject) wrapper02.result;
                        } else {
                            throw new ErrorResult(wrapper02.resultcode, wrapper02.resultmsg);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }

}
