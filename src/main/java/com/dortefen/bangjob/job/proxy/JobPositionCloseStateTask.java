package com.dortefen.bangjob.job.proxy;

import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * @class 职位关闭状态
 */
public class JobPositionCloseStateTask extends AbstractEncrptyRetrofitTask<JSONObject> {
    private String jobinfoId;

    public JobPositionCloseStateTask(String jobinfoId) {
        super("job.positionclosestate");

        this.jobinfoId = jobinfoId;
        addParams("uid", mUid);
        addParams("jobid", jobinfoId);
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }

    @Override
    public Observable<JSONObject> exeForObservable() {
        return encrptyExeForObservable()
                .map(new Func1<Wrapper02, JSONObject>() {
                    @Override
                    public JSONObject call(Wrapper02 wrapper02) {
                        if(wrapper02.resultcode != 0 && wrapper02.resultcode != -1) {
                            throw  new ErrorResult(wrapper02.resultcode, wrapper02.resultmsg);
                        }
                        return (JSONObject) wrapper02.result;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}
