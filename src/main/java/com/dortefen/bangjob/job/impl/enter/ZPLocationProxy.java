/*
 * Runs one location lookup through ZcmLocationManager and reports the result to a settle-in or
 * platform observer. Each constructor stores only one kind of observer. On success, BDLocation
 * latitude and longitude are copied into that observer's own location bean. On failure, or with no
 * context, the observer gets an empty bean through onFail. setNeedHightAccuracy only has effect
 * before the first getLocation, because the manager is built once with the flag at that time.
 */
package com.dortefen.bangjob.job.impl.enter;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.dortefen.client.framework.utils.location.ZcmLocationManager;
import com.dortefen.client.framework.utils.location.ZcmOnLocationListener;
import com.dortefen.zpb.platform.api.location.IZPBLocationObserver;
import com.dortefen.zpb.platform.api.location.ZPBSafetyLocation;
import com.dortefen.zpb.settle.in.core.ISettleInSupport;
import com.dortefen.zpb.settle.in.userguide.editaddress.bean.location.ZPSafetyLocation;

/**
 * 定位proxy，用于初始化定位资源，以及回调的返回
 */
public class ZPLocationProxy {
    private Context mContext;
    private IZPBLocationObserver mIzpbLocationObserver;
    private ISettleInSupport.IZPLocationObserver mIzpLocationObserver;
    private ZcmLocationManager mLocationManager;
    /**
     * Read only when the manager is created in getLocation.
     */
    private boolean needHightAccuracy = false;

    public ZPLocationProxy(Context contextWeakReference, IZPBLocationObserver izpbLocationObserver) {
        this.mContext = contextWeakReference;
        this.mIzpbLocationObserver = izpbLocationObserver;
    }

    public ZPLocationProxy(Context contextWeakReference, ISettleInSupport.IZPLocationObserver izpLocationObserver) {
        this.mContext = contextWeakReference;
        this.mIzpLocationObserver = izpLocationObserver;
    }

    /**
     * Returns this for chaining, as in ZpLocationImp:
     * proxy.setNeedHightAccuracy(true).getLocation().
     */
    public ZPLocationProxy setNeedHightAccuracy(boolean needHightAccuracy) {
        this.needHightAccuracy = needHightAccuracy;
        return this;
    }

    public void getLocation() {
        // With no context, the observer is sent a failure instead of a manager being built.
        if(mContext == null){
            callFailure();
            return;
        }
        // The manager is built lazily once and reused by later getLocation calls on this proxy, so
        // later accuracy changes are ignored.
        if (mLocationManager == null) {
            mLocationManager = new ZcmLocationManager(mContext, needHightAccuracy, new ZcmOnLocationListener() {
                @Override
                public void onSuccess(BDLocation location) {
                    // A null location notifies neither observer; only onFailure leads to onFail.
                    if (mIzpLocationObserver != null && location != null) {
                        ZPSafetyLocation zpSafetyLocation = new ZPSafetyLocation();
                        zpSafetyLocation.lat = location.getLatitude();
                        zpSafetyLocation.lon = location.getLongitude();
                        mIzpLocationObserver.onSuccess(zpSafetyLocation);
                    }
                    if (mIzpbLocationObserver != null && location != null) {
                        ZPBSafetyLocation zpbSafetyLocation = new ZPBSafetyLocation();
                        zpbSafetyLocation.lat = location.getLatitude();
                        zpbSafetyLocation.lon = location.getLongitude();
                        mIzpbLocationObserver.onSuccess(zpbSafetyLocation);
                    }
                }

                @Override
                public void onFailure() {
                    callFailure();
                }
            });
        }
        mLocationManager.getLocation();
    }

    /**
     * Each set observer gets a fresh, empty bean, so it must not read coordinates from a failure.
     */
    private void callFailure() {
        if (mIzpLocationObserver != null) {
            mIzpLocationObserver.onFail(new ZPSafetyLocation());
        }
        if (mIzpbLocationObserver != null) {
            mIzpbLocationObserver.onFail(new ZPBSafetyLocation());
        }
    }
}
