package com.dortefen.bangjob.job.proxy;

import com.dortefen.bangjob.App;
import com.dortefen.bangjob.job.model.vo.JobRefreshStateVo;
import com.dortefen.client.core.utils.AndroidUtil;

import rx.Observable;
import rx.functions.Func1;

/**
 * 获取职位刷新状态；职位 id 可在构造时给出，也可在每次请求前 setJobId
 */
public class GetPostRefreshStateTask extends JobRefreshTask {

    private String jobId;

    public GetPostRefreshStateTask() {
        this("", "zcm1", AndroidUtil.getIP(App.getApp()),
                com.dortefen.client.framework.utils.AndroidUtil.getDeviceId(App.getApp()));
    }

    public GetPostRefreshStateTask(String positionid, String fromcode, String ip, String imei) {
        super(positionid);
        this.jobId = positionid;
        addParams("fromcode", fromcode);
        addParams("ip", ip);
        addParams("imei", imei);
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
        addParams("jobid", jobId);
    }

    @Override
    public Observable<JobRefreshStateVo> exeForObservable() {
        final String requestJobId = jobId;
        return super.exeForObservable().map(new Func1<JobRefreshStateVo, JobRefreshStateVo>() {
            @Override
            public JobRefreshStateVo call(JobRefreshStateVo vo) {
                vo.setJobId(requestJobId);
                return vo;
            }
        });
    }
}
