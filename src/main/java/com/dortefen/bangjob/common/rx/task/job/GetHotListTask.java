/*
 * Requests the hot-list data configured by RESUME_GET_HOTJOB_KEY_WORD through the encrypted
 * Retrofit task and exposes it as an Observable. exeForObservable maps each decrypted Wrapper02 by
 * throwing ErrorResult for a non-zero result code, otherwise parsing the result object with
 * JobHotResumeVo.parse, and then delivers on the Android main thread.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.bangjob.job.model.vo.JobHotResumeVo;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class GetHotListTask extends AbstractEncrptyRetrofitTask<JobHotResumeVo> {

    public GetHotListTask() {
        super(JobRetrofitEncrptyInterfaceConfig.RESUME_GET_HOTJOB_KEY_WORD);
    }

    @Override
    public Observable exeForObservable() {
        return encrptyExeForObservable()
                .map(new Func1<Wrapper02, JobHotResumeVo>() {
                    @Override
                    public JobHotResumeVo call(Wrapper02 deWrapper) {
                        // The check runs inside map, so a failed call reaches subscribers as
                        // onError rather than as a value.
                        if (deWrapper.resultcode != 0) {
                            throw new ErrorResult(deWrapper.resultcode, deWrapper.resultmsg);
                        }
                        return JobHotResumeVo.parse((JSONObject) deWrapper.result);
                    }
                })

                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 6;
    }

}
