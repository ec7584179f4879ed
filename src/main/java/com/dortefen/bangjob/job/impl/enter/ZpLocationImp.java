/*
 * Gives the platform location support. Each request uses a fresh ZPLocationProxy, optionally with
 * high accuracy. initBaiduMap records privacy consent and then initializes the map SDK.
 */
package com.dortefen.bangjob.job.impl.enter;

import android.content.Context;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.SDKInitializer;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.zpb.platform.api.location.IZPBLocationObserver;
import com.dortefen.zpb.platform.api.location.IZPLocationSupport;

/**
 * 项目中获取定位的相关方法
 */
public class ZpLocationImp implements IZPLocationSupport {

    @Override
    public void getIZPLocationObserver(Context context, IZPBLocationObserver izpbLocationSObserver) {
        new ZPLocationProxy(context,izpbLocationSObserver).getLocation();
    }

    @Override
    public void getIZPLocationObserver(Context context, boolean isHighAccuracy, IZPBLocationObserver izpbLocationSObserver) {
        // The accuracy flag is set before getLocation, which is when the proxy builds its manager
        // and reads the flag.
        new ZPLocationProxy(context,izpbLocationSObserver).setNeedHightAccuracy(isHighAccuracy).getLocation();
    }

    @Override
    public void initBaiduMap() {
        // Privacy consent is set before initialize is called. Any Throwable from these calls is
        // caught and ignored, so this method never throws.
        try {
            SDKInitializer.setAgreePrivacy(ServiceProvider.getApplication(),true);
            SDKInitializer.initialize(ServiceProvider.getApplication());
            LocationClient.setAgreePrivacy(true);
        }catch (Throwable e){

        }

    }
}
