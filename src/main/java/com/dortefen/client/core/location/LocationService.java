/*
 * Wraps the Baidu location client to deliver one-shot location fixes to an OnLocationListener.
 * init must run before getLocation: it initializes the map SDK, builds a battery-saving client
 * that also resolves addresses, and registers the inner listener. Each getLocation call starts or
 * re-requests the client. The listener stops the client on the first result, updates the shared
 * mLastLocationInfo, and posts a message to callbackHandler. The handler then calls onSuccess with
 * that object, or onFailure with the message code.
 */
package com.dortefen.client.core.location;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.dortefen.client.core.location.module.LocationInfo;
import com.dortefen.client.core.utils.LocationUtils;

public class LocationService {

    private Context mContext;

    private LocationClient mLocationClient = null;

    private MyBDLocationListener mMyLocationListener;

    /**
     * Holds the address string from the most recent result, or "" when that result was null.
     */
    private String mAddrss = "";

    private final int FAIL_INFO = 9;

    /**
     * Both constructors create this object, so it is never null. The same instance is updated in
     * place and handed to every onSuccess call.
     */
    private LocationInfo mLastLocationInfo;

    private OnLocationListener mCallback = null;

    public void init(Context mContext, OnLocationListener onLocationListener) {
        this.mContext = mContext;
        // An exception anywhere in setup is caught here. That can leave mLocationClient null, and
        // startLocation then does nothing.
        try {
            SDKInitializer.initialize(mContext.getApplicationContext());
            mLocationClient = new LocationClient(this.mContext.getApplicationContext());
            mMyLocationListener = new MyBDLocationListener();
            mLocationClient.registerLocationListener(mMyLocationListener);
            LocationClientOption option = new LocationClientOption();
            // Battery-saving mode with GPS turned off limits positioning to non-GPS sources. The
            // address lookup is what fills getAddrStr in the listener.
            option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);
            option.setIsNeedAddress(true);
            option.setOpenGps(false);
            option.setNeedDeviceDirect(false);
            option.setProdName(this.mContext.getPackageName());
            option.setCoorType("bd09ll");
            // The scan span asks for repeated fixes, but the listener stops the client after its
            // first result, so each start produces a single callback.
            option.setScanSpan(500);
            mLocationClient.setLocOption(option);
            // The callback is assigned only after every setup call has succeeded. A failed init
            // therefore leaves it null, and the handler reports nothing.
            mCallback = onLocationListener;
        } catch (Exception e) {
        }
    }

    public void getLocation() {
        startLocation();
    }

    /**
     * A client that is already running is asked for a fresh fix instead of being started again.
     * Since the listener stops the client after each fix, a later call normally takes the start
     * branch.
     */
    private void startLocation() {
        if (mLocationClient != null) {
            if (!mLocationClient.isStarted()) {
                mLocationClient.start();
            } else {
                mLocationClient.requestLocation();
            }
        }
    }

    // what == 1: success, anything else: failure code
    private Handler callbackHandler = new Handler() {

        // The handler is constructed with no Looper, so it is bound to the thread that creates
        // LocationService. Both callbacks run on that thread, whichever thread delivered the
        // location.
        @Override
        public void handleMessage(Message msg) {
            if (msg == null) {
                return;
            }

            if (msg.what == 1) {
                if (mCallback != null) {
                    mCallback.onSuccess(mLastLocationInfo);
                }
            } else {
                if (mCallback != null) {
                    mCallback.onFailure(msg.what);
                }
            }

        }
    };

    /**
     * Turns each Baidu result into a message code: 0 for a missing or out-of-range position, 1
     * once mLastLocationInfo holds the new fix.
     */
    class MyBDLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {

            // The client is stopped first so that one getLocation call yields exactly one result.
            mLocationClient.stop();
            mAddrss = location != null ? location.getAddrStr() : "";
            // The address is copied only when it is non-empty, so an empty lookup keeps the
            // earlier address.
            if (!TextUtils.isEmpty(mAddrss)) {
                mLastLocationInfo.setAddrss(mAddrss);
            }
            // A null location or an invalid latitude or longitude reports code 0. Even then, the
            // address above may already have been written into mLastLocationInfo.
            if (location == null || !LocationUtils.isLatEffective(location.getLatitude()) || !LocationUtils.isLonEffective(location.getLongitude())) {

                Message fail = Message.obtain();
                fail.what = 0;
                callbackHandler.sendMessage(fail);
                return;
            }

            double latitude = location.getLatitude(); // 获取纬度信息
            double longtitude = location.getLongitude(); // 获取经度信息

            // All three fields are overwritten only when a coordinate differs. For example, a fix
            // at the seeded 30.5,114.3 leaves the stored coordinates alone, and the address
            // changes only through the earlier non-empty check.
            if (latitude != mLastLocationInfo.getLatitude() || longtitude != mLastLocationInfo.getLongtitude()) {
                mLastLocationInfo.setLatitude(latitude);
                mLastLocationInfo.setLongtitude(longtitude);
                mLastLocationInfo.setAddrss(mAddrss);
            }

            Message msg = Message.obtain();
            msg.what = 1;
            callbackHandler.sendMessage(msg);
        }
    }

    public LocationService() {
        mLastLocationInfo = new LocationInfo();
    }

    /**
     * Seeds the last-known coordinates so that a first fix at the same point counts as unchanged.
     */
    public LocationService(double latitude, double longitude) {
        mLastLocationInfo = new LocationInfo();
        mLastLocationInfo.setLatitude(latitude);
        mLastLocationInfo.setLongtitude(longitude);
    }
}
