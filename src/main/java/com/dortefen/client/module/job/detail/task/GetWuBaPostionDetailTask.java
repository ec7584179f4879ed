/*
 * Fetches a position's detail through the job.wbpositiondetail command. It hands the reply's
 * result text to JobDetailVoParserHelper to build a WubaPositonRespVo, which is delivered on the
 * Android main thread.
 */
package com.dortefen.client.module.job.detail.task;

import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;
import com.dortefen.client.module.job.detail.helper.JobDetailVoParserHelper;
import com.dortefen.client.module.job.detail.vo.WubaPositonRespVo;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class GetWuBaPostionDetailTask extends AbstractEncrptyRetrofitTask<WubaPositonRespVo> {

    private String mJobId;

    public GetWuBaPostionDetailTask(String jobid) {
        super("job.wbpositiondetail");
        // mJobId is kept, but the request parameter comes from the addParams call below, made at
        // construction.
        mJobId = jobid;
        addParams("jobid", jobid);
    }

    @Override
    public Observable<WubaPositonRespVo> exeForObservable() {
        return super.encrptyExeForObservable()
                .map(new Func1<Wrapper02, WubaPositonRespVo>() {
                    @Override
                    public WubaPositonRespVo call(Wrapper02 wrapper02) {
                        if (wrapper02.resultcode == 0) {
                            // The result is passed on as its toString() text, so the helper parses
                            // a JSON string rather than the object. A null result would throw a
                            // NullPointerException here.
                            return JobDetailVoParserHelper.getInstance().parse58PositionDetailWithString(wrapper02.result.toString());
                        } else {
                            // The ErrorResult is not wrapped, unlike the one in
                            // GetJobItemDataTask, so subscribers see it directly.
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
