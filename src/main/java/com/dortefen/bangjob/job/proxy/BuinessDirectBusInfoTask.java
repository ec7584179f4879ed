/*
 * Requests the business status over the encrypted Retrofit interface and caches the raw result in
 * shared preferences, where JobZrfbHandleRouter.zrfb later reads its url and title. The observable
 * emits null on success and delivers its events on the Android main thread.
 */
package com.dortefen.bangjob.job.proxy;

import com.dortefen.bangjob.job.utils.JobSharedPrefencesUtil;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class BuinessDirectBusInfoTask extends AbstractEncrptyRetrofitTask<Void> {

    public BuinessDirectBusInfoTask(){
        super(JobRetrofitEncrptyInterfaceConfig.BUSINESS_DIRECT_BUS_STATE);

    }
    @Override
    public Observable<Void> exeForObservable() {
        return encrptyExeForObservable()
                .map(new Func1<Wrapper02, Void>() {
                    @Override
                    public Void call(Wrapper02 wrapper02) {
                        // A non-zero resultcode throws ErrorResult inside map, which Rx routes to
                        // onError, so nothing is cached for that response.
                        if(wrapper02.resultcode != 0){
                            throw new ErrorResult(wrapper02.resultcode, wrapper02.resultmsg);
                        }

                        // This overwrites any earlier cached value, and the router parses this
                        // string as JSON.
                        JobSharedPrefencesUtil.getInstance().setZrfbResultData(wrapper02.result.toString());
                        return null;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 2;
    }

}
