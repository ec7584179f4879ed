package com.dortefen.bangjob.job.proxy;

import com.dortefen.bangjob.job.model.vo.JobCompetitiveVo;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.serviceapi.api.ZpbbApi;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.RetrofitTask;
import com.dortefen.client.framework.user.User;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class JobOptimizationOneInfoTask extends RetrofitTask<JobCompetitiveVo> {
    private String infoId;

    public JobOptimizationOneInfoTask(String infoId) {
        this.infoId = infoId;
    }

    @Override
    public Observable<JobCompetitiveVo> exeForObservable() {
        return api(ZpbbApi.class).getOptimizationOneJob(User.getInstance().getUid(), infoId)
                .subscribeOn(Schedulers.io())
                .map(new Func1<Wrapper02, JobCompetitiveVo>() {
                    @Override
                    public JobCompetitiveVo call(Wrapper02 wrapper02) {
                        if (wrapper02.resultcode != 0) {
                            throw new ErrorResult(wrapper02.resultcode, wrapper02.resultmsg);
                        }
                        JobCompetitiveVo jobCompetitiveVo = null;
                        JSONObject jsonObject = (JSONObject) wrapper02.result;
                        if (jsonObject.has("data")) {
                            jobCompetitiveVo = JobCompetitiveVo.from(jsonObject.optJSONObject("data"));
                        }
                        if (jobCompetitiveVo == null) {
                            jobCompetitiveVo = new JobCompetitiveVo();
                        }
                        jobCompetitiveVo.setHeaderInfo(JobCompetitiveVo.HeaderInfo.parse(jsonObject));
                        return jobCompetitiveVo;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}
