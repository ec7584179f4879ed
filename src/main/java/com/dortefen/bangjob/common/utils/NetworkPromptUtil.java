/*
 * Tracks whether Wi-Fi or mobile data is connected and tells a listener to show or hide a
 * no-network tip, only while the owning lifecycle is not paused. The constructor registers the
 * object as a lifecycle observer. ON_CREATE registers a connectivity broadcast receiver and checks
 * the network, ON_RESUME checks again, ON_PAUSE stops updates and ON_DESTROY unregisters the
 * receiver. Each broadcast and each check runs checkCurrentNetWorkAvaliable, which sets isOnline
 * and sends its negation to the listener.
 */
package com.dortefen.bangjob.common.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.dortefen.bangjob.App;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.framework.utils.PermissionsManager;
import com.dortefen.client.framework.zlog.doctors.AppDoctor;

public class NetworkPromptUtil extends BroadcastReceiver implements GenericLifecycleObserver {

    private static final String TAG = "NetworkPromptUtil";

    private boolean isOnline ;
    private boolean isPause;

    private final TipUIRefreshListener listener;

    public NetworkPromptUtil(LifecycleOwner owner,TipUIRefreshListener listener) {
        this.listener = listener;
        // addObserver delivers the events up to the owner's current state, so ON_CREATE still
        // reaches onStateChanged when the owner is already created.
        owner.getLifecycle().addObserver(this);


    }

    public void initReceiver(){
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered on the application context, so it must be unregistered by destroy, or it
        // outlives the owner.
        App.getApp().registerReceiver(this, filter, PermissionsManager.getSignaturePermission(), null);
        Logger.td(TAG, "设置监听");
    }

    public void destroy(){
        // Unregistering a receiver that is not registered throws IllegalArgumentException, so
        // destroy should run once, after initReceiver.
        App.getApp().unregisterReceiver(this);
        Logger.td(TAG, "销毁");
    }

    private void changeChatType(boolean isOnline) {
        if(!isPause){
            // The tip is shown when offline, so the listener gets true exactly when isOnline is
            // false.
            showNetWorkDisabledPrompt(!isOnline);
        }
    }

    /**
     * 更新网络提示状态
     */
    private void showNetWorkDisabledPrompt(boolean isShow) {
        if(isPause){
            return;
        }
        if(listener != null){
            listener.onTipUIRefresh(isShow);
        }
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (event){
            case ON_CREATE:
                initReceiver();
                isPause = false;
                checkCurrentNetWorkAvaliable();
                break;
            case ON_RESUME:
                isPause = false;
                checkCurrentNetWorkAvaliable();
                break;
            case ON_PAUSE:
                // While paused, broadcasts still update isOnline but reach no listener; the check
                // on ON_RESUME brings the tip up to date.
                isPause = true;
                break;
            case ON_DESTROY:
                destroy();
                break;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        checkCurrentNetWorkAvaliable();
    }

    public void checkCurrentNetWorkAvaliable() {
        try {
            ConnectivityManager manager = (ConnectivityManager) App.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mobileNetworkInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifiNetworkInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            isOnline = false;
            // Either connection counts as online, e.g. Wi-Fi down and mobile connected gives
            // isOnline true and hides the tip.
            if (wifiNetworkInfo != null && wifiNetworkInfo.isConnected()) {
                isOnline = true;
            }else if (mobileNetworkInfo != null && mobileNetworkInfo.isConnected()) {
                isOnline = true;
            }
            AppDoctor.App.onNetStatusChanged();
            changeChatType(isOnline);
        } catch (Exception e) {
        }

    }

    public interface TipUIRefreshListener {
        /**
         * isShow true asks for the no-network tip, and false asks for it to be hidden.
         */
        void onTipUIRefresh(boolean isShow);
    }
}
