package com.dortefen.bangjob.common.rx.task.job;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.dortefen.client.framework.rx.task.RetrofitTask;
import com.dortefen.client.framework.service.location.model.CFWubaLocationBaseModel;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 通过百度地理编码把地址转成经纬度，查不到时发出null
 */
public class GetCoordinateByBaiduApi extends RetrofitTask<CFWubaLocationBaseModel> {

    private final String address;

    public GetCoordinateByBaiduApi(String address) {
        this.address = address;
    }

    @Override
    public Observable<CFWubaLocationBaseModel> exeForObservable() {
        return Observable.create(new Observable.OnSubscribe<CFWubaLocationBaseModel>() {
            @Override
            public void call(final Subscriber<? super CFWubaLocationBaseModel> subscriber) {
                final GeoCoder geoCoder = GeoCoder.newInstance();
                geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                    @Override
                    public void onGetGeoCodeResult(GeoCodeResult result) {
                        geoCoder.destroy();
                        CFWubaLocationBaseModel model = null;
                        LatLng location = result == null ? null : result.getLocation();
                        if (location != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                            model = new CFWubaLocationBaseModel();
                            model.setLatitude(location.latitude);
                            model.setLongtitude(location.longitude);
                            model.setAddrss(address);
                        }
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onNext(model);
                            subscriber.onCompleted();
                        }
                    }

                    @Override
                    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                    }
                });
                if (!geoCoder.geocode(new GeoCodeOption().address(address))) {
                    geoCoder.destroy();
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                }
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }
}
