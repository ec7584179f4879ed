package com.dortefen.client.module.video.live.network;

/**
 * 网络连上/断开的通知
 */
public interface NetStateChangeObserver {

    /**
     * @param netWorkType ConnectivityManager 的网络类型，如 TYPE_WIFI
     */
    void onNetConnected(int netWorkType);

    void onNetDisconnected();
}
