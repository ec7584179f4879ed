package com.dortefen.bangjob.job.proxy;

import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.serviceapi.api.FreedomApi;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.RetrofitTask;
import com.dortefen.client.framework.user.UserHelper;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 兼职推送入口：服务端确认当前用户可推送后，才打开推送页
 */
public class JobStartPustParttimeTask extends RetrofitTask<Wrapper02> {
    public static final String START_PARTTIME_URL = "https://operation.example/submit/start?uid=";

    @Override
    public Observable<Wrapper02> exeForObservable() {
        return api(FreedomApi.class)
                .getData(START_PARTTIME_URL + UserHelper.getUid())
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
