/*
 * Sends a resume push request to the encrypted PUSH_RESUME endpoint and turns the reply into a
 * JobPushResumeVo. The constructor fills request parameters from a DirectPushResumeReqVo, taking
 * parameter names from the vo itself and the uid from mUser. exeForObservable runs the call on the
 * IO scheduler, delivers on the main thread, and maps a zero result code to a parsed vo or any
 * other code to an ErrorResult.
 */
package com.dortefen.bangjob.common.invite.task;

import com.dortefen.bangjob.common.invite.modle.DirectPushResumeReqVo;
import com.dortefen.bangjob.job.model.vo.JobPushResumeVo;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class DirectPushResumeTask extends AbstractEncrptyRetrofitTask<JobPushResumeVo> {

    public DirectPushResumeTask(final DirectPushResumeReqVo vo) {
        super(JobRetrofitEncrptyInterfaceConfig.PUSH_RESUME);
        addParams(vo);
    }


    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }

    @Override
    public Observable<JobPushResumeVo> exeForObservable() {
        return encrptyExeForObservable().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<Wrapper02, JobPushResumeVo>() {
                    @Override
                    public JobPushResumeVo call(Wrapper02 wrapper02) {
                        // A non-zero code is thrown as ErrorResult, which Rx delivers to the
                        // subscriber's error path instead of onNext.
                        if (wrapper02.resultcode != 0) {
                            throw new ErrorResult(wrapper02.resultcode, wrapper02.resultmsg);
                        }
                        JSONObject resultData = (JSONObject) wrapper02.result;
                        return JobPushResumeVo.parse(resultData);
                    }

                });
    }

    private void addParams(final DirectPushResumeReqVo vo) {
        addParams(vo.getUidKey(), String.valueOf(mUser.getUid()));
        addParams(vo.getRidKey(), vo.getRid());
        addParams(vo.getRUidKey(), vo.getRuid());
        addParams(vo.getSidKey(), vo.getSid());
        // infoid is sent only when positive; zero or a negative value leaves the parameter out.
        if (vo.getInfoid() > 0) {
            addParams(vo.getInfoidKey(), String.valueOf(vo.getInfoid()));
        }
        addParams(vo.getMVersionKey(), vo.getMversion());
    }
}
