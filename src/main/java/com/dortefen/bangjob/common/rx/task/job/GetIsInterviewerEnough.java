/*
 * Calls isInterviewerEnough for the current user and maps the Wrapper02 reply to an
 * InterviewerIsEnoughtVo inside an inline Func1. A nonzero resultcode throws ErrorResult with the
 * server's code and message.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.bangjob.common.rx.retrofit.been.Wrapper02;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.bangjob.common.rx.task.RetrofitTask;
import com.dortefen.bangjob.job.model.vo.InterviewerIsEnoughtVo;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GetIsInterviewerEnough extends RetrofitTask<InterviewerIsEnoughtVo> {
    @Override
    public Observable<InterviewerIsEnoughtVo> exeForObservable() {
        return kuaizhaoApi.isInterviewerEnough(mUser.getUid())
                .subscribeOn(Schedulers.io())
                .map(new Func1<Wrapper02, InterviewerIsEnoughtVo>() {
                    @Override
                    public InterviewerIsEnoughtVo call(Wrapper02 wrapper02) {
                        if (wrapper02.resultcode != 0) {
                            throw new ErrorResult(wrapper02.resultcode, wrapper02.resultmsg);
                        } else {
                            // The vo is filled in place by its own parse method, unlike the static
                            // parse used by the other tasks.
                            InterviewerIsEnoughtVo vo = new InterviewerIsEnoughtVo();
                            try {
                                vo.parse((JSONObject) wrapper02.result);
                                return vo;
                            } catch (JSONException e) {
                                // On this path resultcode is 0, so a JSON error turns into
                                // ErrorResult(0, "parse Error"). A ClassCastException from the
                                // cast above is not caught here and reaches onError as it is.
                                throw new ErrorResult(wrapper02.resultcode, "parse Error");
                            }
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}
