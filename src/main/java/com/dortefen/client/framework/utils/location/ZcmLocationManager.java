/*
 * Wraps the Baidu location SDK to fetch one location per request. init creates a LocationClient
 * with either high-accuracy or battery-saving options and registers a listener. getLocation checks
 * the location permission and then starts the client or asks it for a new fix. The listener stops
 * the client on every result and routes valid coordinates to onSuccess. All other outcomes go
 * through callFailure, which traces an event and calls onFailure.
 */
package com.dortefen.client.framework.utils.location;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.dortefen.client.core.xmpermission.Permission;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.utils.ZCMPermissions;

public class ZcmLocationManager {
    private LocationClient mLocationClient = null;
    private MyBDLocationListener mMyLocationListener;
    private Context mContext;
    private final int FAIL_INFO = 9;
    private ZcmOnLocationListener mCallback = null;

    public ZcmLocationManager() {
    }

    /**
     * Uses the battery-saving mode with GPS off.
     */
    public ZcmLocationManager(Context context, ZcmOnLocationListener callback) {
        init(context, false, callback);
    }

    public ZcmLocationManager(Context context, boolean isHight, ZcmOnLocationListener callback) {
        init(context, isHight, callback);
    }

    public void init(Context context, boolean isHight, ZcmOnLocationListener callback) {
        mContext = context;
        // mCallback is also assigned if the SDK throws, so later requests report failure to it.
        try {
            SDKInitializer.initialize(mContext.getApplicationContext());
            mLocationClient = new LocationClient(mContext.getApplicationContext());
            mMyLocationListener = new MyBDLocationListener();
            mLocationClient.registerLocationListener(mMyLocationListener);
            mLocationClient.setLocOption(getMapOption(isHight));
            mCallback = callback;
        } catch (Exception e) {
            e.printStackTrace();
            mCallback = callback;
        }
    }


    /**
     * 根据是否高精度定位，得到相应的地图参数
     */
    private LocationClientOption getMapOption(boolean isHight) {
        LocationClientOption mapOption = new LocationClientOption();
        mapOption.setIsNeedAddress(true);
        // High accuracy turns GPS on; the other mode leaves it off to save battery.
        if (isHight) {
            mapOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            mapOption.setOpenGps(true);
        } else {
            mapOption.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);
            mapOption.setOpenGps(false);
        }
        mapOption.setNeedDeviceDirect(false);
        mapOption.setProdName(mContext.getPackageName());
        // Coordinates come back in the bd09ll system, not raw GPS coordinates.
        mapOption.setCoorType("bd09ll");
        // 扫描间隔时间，单位毫秒
        mapOption.setScanSpan(500);
        return mapOption;
    }

    public void getLocation() {
        // mContext is null when the no-argument constructor is used without init, and that case
        // fails like a missing permission.
        if (mContext != null && ZCMPermissions.isHasPermission(mContext, Permission.Group.LOCATION)) {
            startLocation();
        } else {
            callFailure(null, null);
        }
    }

    private void startLocation() {
        if (mLocationClient != null) {
            // The first request starts the client; once it is started, later requests ask it for a
            // fresh location instead.
            if (!mLocationClient.isStarted()) {
                mLocationClient.start();
            } else {
                mLocationClient.requestLocation();
            }
        } else {
            callFailure(null, null);
        }
    }

    class MyBDLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Stopping first ends the periodic scan before the result is handled.
            mLocationClient.stop();
            if (location != null
                    && ZcmLocationUtils.isLatEffective(location.getLatitude())
                    && ZcmLocationUtils.isLonEffective(location.getLongitude())) {
                if (mCallback != null) {
                    mCallback.onSuccess(location);
                }
            } else {
                Integer errorCode = null;
                String errorMsg = null;
                // A null location falls through with null values, which callFailure replaces with
                // defaults.
                if (location != null) {
                    errorCode = location.getLocType();
                    errorMsg = location.getLocTypeDescription();
                }
                callFailure(errorCode, errorMsg);
            }
        }
    }


    /**
     * A null code becomes -100 and a null message gets a placeholder. The trace is sent before the
     * callback, and the callback receives no error detail.
     */
    private void callFailure(Integer errorCode, String errorMsg) {
        if (errorCode == null) {
            errorCode = -100;
        }
        if (errorMsg == null) {
            errorMsg = "null err msg";
        }
        ZCMTrace.traceDev("dev_baidu_map_location_err", String.valueOf(errorCode), errorMsg);

        if (mCallback != null) {
            mCallback.onFailure();
        }
    }
}
