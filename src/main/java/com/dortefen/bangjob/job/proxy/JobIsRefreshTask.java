package com.dortefen.bangjob.job.proxy;

import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.serviceapi.api.ZpbbApi;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.RetrofitTask;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 职位能否刷新；不能刷新时以 ErrorResult 带回服务端的提示
 */
public class JobIsRefreshTask extends RetrofitTask<Wrapper02> {

    private final String infoId;

    public JobIsRefreshTask(String infoId) {
        this.infoId = infoId;
    }

    @Override
    public Observable<Wrapper02> exeForObservable() {
        return api(ZpbbApi.class).getJobIsRefresh(infoId)
                .subscribeOn(Schedulers.io())
                .map(wrapper02 -> {
                    if (wrapper02.resultcode != 0) {
                        throw new ErrorResult(wrapper02.resultcode, wrapper02.resultmsg);
                    }
                    return wrapper02;
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}
