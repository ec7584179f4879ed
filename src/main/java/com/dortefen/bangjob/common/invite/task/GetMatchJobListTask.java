/*
 * Requests the matching job list for a resume from the encrypted JOB_GET_MATCH_JOBLIST endpoint.
 * The constructor adds uid, resumeid, sid and mversion, and exeForObservable runs the call on the
 * IO scheduler, switches to the main thread and parses a successful reply into a JobPushResumeVo,
 * the same type the resume push task returns.
 */
package com.dortefen.bangjob.common.invite.task;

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

public class GetMatchJobListTask extends AbstractEncrptyRetrofitTask<JobPushResumeVo> {

    public GetMatchJobListTask(String rid,String sid,String mversion) {
        super(JobRetrofitEncrptyInterfaceConfig.JOB_GET_MATCH_JOBLIST);
        // Parameter names are fixed here, unlike the resume push task, and uid is passed without
        // first converting it to a String.
        addParams("uid",mUser.getUid());
        addParams("resumeid",rid);
        addParams("sid",sid);
        addParams("mversion",mversion);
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
                        // Any non-zero result code becomes an ErrorResult on the error path.
                        if (wrapper02.resultcode != 0) {
                            throw new ErrorResult(wrapper02.resultcode, wrapper02.resultmsg);
                        }
                        JSONObject resultData = (JSONObject) wrapper02.result;
                        return JobPushResumeVo.parse(resultData);
                    }
                });
    }
}
