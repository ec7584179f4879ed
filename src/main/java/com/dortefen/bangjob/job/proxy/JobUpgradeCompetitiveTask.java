package com.dortefen.bangjob.job.proxy;

import com.dortefen.bangjob.job.model.vo.JobUpgradeCompetitiveVo;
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

public class JobUpgradeCompetitiveTask extends RetrofitTask<JobUpgradeCompetitiveVo> {
    private int page = 1;
    public static final int MAX_ITEM = 10;

    public JobUpgradeCompetitiveTask(int page) {
        this.page = page;
    }

    private Func1<Wrapper02, JobUpgradeCompetitiveVo> mWrapper02JobUpgradeCompetitiveVoFunc1 = new Func1<Wrapper02, JobUpgradeCompetitiveVo>() {
        @Override
        public JobUpgradeCompetitiveVo call(Wrapper02 wrapper02) {
            if(wrapper02.resultcode != 0) {
                throw new ErrorResult(wrapper02.resultcode, wrapper02.resultmsg);
            }
            JobUpgradeCompetitiveVo jobUpgradeCompetitiveVo = new JobUpgradeCompetitiveVo();
            return jobUpgradeCompetitiveVo.parse((JSONObject) wrapper02.result, page);
        }
    };

    @Override
    public Observable<JobUpgradeCompetitiveVo> exeForObservable() {
        return api(ZpbbApi.class).getOptimizationNewInflolist(User.getInstance().getUid(), page, MAX_ITEM)
                .subscribeOn(Schedulers.io())
                .map(mWrapper02JobUpgradeCompetitiveVoFunc1)
                .observeOn(AndroidSchedulers.mainThread());
    }
}
