package com.dortefen.bangjob.job.task;

import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 上报用户分享了周荣誉榜单
 */
public class JobHonourWeekTask extends AbstractEncrptyRetrofitTask<Wrapper02> {

    public JobHonourWeekTask() {
        super(JobRetrofitEncrptyInterfaceConfig.MESSAGE_HONOUR_WEEK_SHARE);
    }

    @Override
    public Observable<Wrapper02> exeForObservable() {
        return encrptyExeForObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }
}
