package com.zenvelor.videocache.internalinterface;

public interface InternetSpeedCallback {

    /**
     * @param speed 下载速度 B/s
     */
    void onInternetSpeedChanged(float speed);
}
