/*
 * Encrypted request task used by DemotionEncrptyNetWorkImpl. It keeps the caller's domain key and
 * path, posts the task's parameters to domain plus path on the IO scheduler, and delivers results
 * on the Android main thread. The base URL is looked up from the domain through DomainConfig.
 */
package com.dortefen.bangjob.du.extensible;

import com.dortefen.client.framework.protoconfig.constant.config.DomainConfig;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class DemotionEncrptyRetrofitTask extends AbstractEncrptyRetrofitTask<Wrapper02> {
    private final String TAG = "jsEncrptyResponse:DemotionEncrptyRetrofitTask";
    private String path="";
    public DemotionEncrptyRetrofitTask(String demainKey,String url, Map<String, Object> params) {
        super(demainKey, url);
        setParams(params);
        // The path is stored separately because encrptyExeForObservable appends it to domain to
        // form the request URL.
        path=url;
    }

    @Override
    public Observable<Wrapper02> exeForObservable() {
        return encrptyExeForObservable()
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    protected Observable<Wrapper02> encrptyExeForObservable() {
        return encryptDomainApi.encryptForObservable(domain+path, getRequestParams())
                .subscribeOn(Schedulers.io());
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return DomainConfig.getRetrofitBaseUrl(domain);
    }

}
