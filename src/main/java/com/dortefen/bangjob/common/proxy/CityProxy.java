package com.dortefen.bangjob.common.proxy;

import android.content.Context;
import android.os.Handler;

import com.dortefen.bangjob.common.rx.proxy.RxProxy;
import com.dortefen.bangjob.common.task.GetCityListTask;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.framework.protoconfig.module.locationmap.vo.City;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 城市列表代理：结果以 action "city" 回调，data 为 List&lt;City&gt;；失败时 errorCode 为 -1，data 为错误信息。
 */
public class CityProxy extends RxProxy {

    public static final String ACTION_CITY = "city";

    private static List<City> sCachedCities;

    public CityProxy(Handler handler, Context context) {
        super(handler, context);
    }

    /**
     * @param useCache true 时若已加载过则直接回调上次的列表
     */
    public void getCityList(boolean useCache) {
        if (useCache && sCachedCities != null && !sCachedCities.isEmpty()) {
            callbackCities(sCachedCities);
            return;
        }
        addSubscription(new GetCityListTask().exeForObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<City>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ProxyEntity entity = new ProxyEntity();
                        entity.setAction(ACTION_CITY);
                        entity.setErrorCode(-1);
                        entity.setData(e.getMessage());
                        callback(entity);
                    }

                    @Override
                    public void onNext(List<City> cities) {
                        if (cities == null) {
                            onError(new IllegalStateException("city list unreadable"));
                            return;
                        }
                        sCachedCities = cities;
                        callbackCities(cities);
                    }
                }));
    }

    private void callbackCities(List<City> cities) {
        ProxyEntity entity = new ProxyEntity();
        entity.setAction(ACTION_CITY);
        entity.setErrorCode(0);
        entity.setData(cities);
        callback(entity);
    }
}
