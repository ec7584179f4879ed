/*
 * Asks whether a job can be refreshed, using the encrypted BUSINESS_POSTION_REFRESH_STATE request
 * whose parameters are fixed in the constructor. On resultcode 0 the result object is copied field
 * by field into a JobRefreshStateVo, together with the requested job id and the company contact
 * details. Any other code is thrown as ErrorResult, and the value is delivered on the main thread.
 */
package com.dortefen.bangjob.job.proxy;

import com.dortefen.bangjob.App;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.protoconfig.module.compdetail.vo.JobComNameContactVo;
import com.dortefen.bangjob.job.model.vo.JobRefreshStateVo;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * 刷新
 */
public class JobRefreshTask extends AbstractEncrptyRetrofitTask<JobRefreshStateVo> {
    private String jobinfoId;

    public JobRefreshTask(String jobid)
    {
        super(JobRetrofitEncrptyInterfaceConfig.BUSINESS_POSTION_REFRESH_STATE);
        this.jobinfoId = jobid;

        // Parameters are added in the constructor, so the IP and device id are captured when the
        // task is created, not when it runs. fromcode is always "zcm1".
        addParams("jobid", jobinfoId);
        addParams("fromcode", "zcm1");
        addParams("ip", AndroidUtil.getIP(App.getApp()));
        // Fully qualified because the imported AndroidUtil, used above for getIP, is a different
        // class from this one, which supplies getDeviceId.
        addParams("imei", com.dortefen.client.framework.utils.AndroidUtil.getDeviceId(App.getApp()));

    }

    @Override
    public Observable<JobRefreshStateVo> exeForObservable() {
       return encrptyExeForObservable().map(new Func1<Wrapper02, JobRefreshStateVo>() {
            @Override
            public JobRefreshStateVo call(Wrapper02 wrapper02) {
                if (wrapper02.resultcode == 0) {

                    // On success the result must be a JSONObject; the cast fails for any other
                    // type.
                    JSONObject object = (JSONObject) wrapper02.result;

                    JobRefreshStateVo jobRefreshStateVo = new JobRefreshStateVo();
                    // refreshstate falls back to -1 when the key is missing, and each optString
                    // below falls back to an empty string.
                    jobRefreshStateVo.setRefreshstate(object.optInt("refreshstate",-1));
                    jobRefreshStateVo.setRefreshmsg(object.optString("refreshmsg"));
                    jobRefreshStateVo.setTips(object.optString("tips"));
                    jobRefreshStateVo.setSave(object.optString("save"));
                    jobRefreshStateVo.setDesc(object.optString("desc"));
                    jobRefreshStateVo.setButtonMsg(object.optString("buttonmsg"));


                    // The job id comes from the constructor rather than the response, so
                    // subscribers can tell which request this answer belongs to.
                    jobRefreshStateVo.setJobId(jobinfoId);
                    // Company name and contact details are parsed from the same result object.
                    jobRefreshStateVo.setJobComNameContactVo(JobComNameContactVo.parse(object));


                    return jobRefreshStateVo;
                }

                // Any nonzero resultcode ends the stream with ErrorResult instead of emitting a
                // value.
                throw new ErrorResult(wrapper02.resultcode, wrapper02.resultmsg);
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }
}
