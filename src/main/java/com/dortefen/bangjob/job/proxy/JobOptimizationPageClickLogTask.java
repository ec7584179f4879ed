package com.dortefen.bangjob.job.proxy;

import com.dortefen.client.framework.protoconfig.serviceapi.api.ZpbbApi;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.RetrofitTask;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @class 特惠提升初次打开页面点击时埋点
 */
public class JobOptimizationPageClickLogTask extends RetrofitTask<Wrapper02> {
    private long infoId;
    private int state;
    private int stateType;
    private int salaryType;

    public JobOptimizationPageClickLogTask(long infoId, int state, int stateType, int salaryType) {
        this.infoId = infoId;
        this.state = state;
        this.stateType = stateType;
        this.salaryType = salaryType;
    }

    @Override
    public Observable<Wrapper02> exeForObservable() {
        return api(ZpbbApi.class).getOptimizationPageLog(mUser.getUid(), infoId, state, stateType, salaryType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }
}
