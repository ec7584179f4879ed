/*
 * Wraps a Baidu LocationClient set up for low-power network location with address details, and
 * hands a single result to an OnLocationListener. init creates the client, registers the inner
 * listener and applies the options. getLocation either starts the client or, if it is already
 * running, asks it for a new fix. Each result stops the client, then reports onSuccess when the
 * latitude and longitude pass the LocationUtils checks, or onFailure otherwise. With the
 * no-argument constructor, getLocation does nothing until init has been called.
 */
package com.dortefen.client.module.number.publish.location;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.dortefen.zpb.platform.api.location.ZPLocation;

/**
 * 定位管理类
 */
public class LocationManager {

    private Context mContext;
    private MyBDLocationListener mMyLocationListener;
    private LocationClient mLocationClient = null;
    private final int FAIL_INFO = 9;

    private OnLocationListener mCallback = null;


    public LocationManager(Context context, OnLocationListener callback) {
        init(context, callback);
    }

    public LocationManager() {
        super();
    }

    public void init(Context context, OnLocationListener callback) {
        mContext = context;
        // If setup throws before the client is created, mLocationClient stays null and later
        // getLocation calls do nothing.
        try{
            ZPLocation.getZPLocationApi().initBaiduMap();
            mLocationClient = new LocationClient(mContext.getApplicationContext());
            mMyLocationListener = new MyBDLocationListener();
            mLocationClient.registerLocationListener(mMyLocationListener);
            LocationClientOption mOption = new LocationClientOption();
            mOption.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);// 设置定位模式
            mOption.setIsNeedAddress(true);// 返回的定位结果包含地址信息
            mOption.setOpenGps(false); // 关闭gps
            mOption.setNeedDeviceDirect(false);
            mOption.setProdName(mContext.getPackageName());
            mOption.setCoorType("bd09ll"); // 设置坐标类型
            mOption.setScanSpan(500);
            mLocationClient.setLocOption(mOption);
        }catch (Exception e){
            // 定位初始化失败时忽略，后续定位请求不会生效
        }
        // The callback is stored even when setup failed, so it is never called in that case.
        mCallback = callback;
    }

    /**
     * 获取定位信息
     */
    public void getLocation() {
        if (mContext == null) {
            return;
        }
        startLocation();
    }

    /**
     * 开始定位
     */
    private void startLocation(){
        if(mLocationClient != null){
            // A stopped client is started; a running one is asked for a fresh fix instead of being
            // restarted.
            if(!mLocationClient.isStarted()){
                mLocationClient.start();
            }else{
                mLocationClient.requestLocation();
            }

        }
    }

    // 接收百度定位服务返回的定位信息
    class MyBDLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation result) {
            // Stopping here on every result limits each start to one reported fix, even though a
            // scan span is set.
            mLocationClient.stop();

            if(result != null && LocationUtils.isLatEffective(result.getLatitude()) && LocationUtils.isLonEffective(result.getLongitude())){
                if(mCallback != null){
                    mCallback.onSuccess(result);
                }
            }else{
                if(mCallback != null){
                    mCallback.onFailure();
                }
            }


        }
    }

}
