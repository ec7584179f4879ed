// Stand-in for the live streaming SDK's pusher callbacks (the RTMP pusher engine is not in the tree).
package com.zenvelor.pusher;

import org.json.JSONObject;

public interface IPusherListener {
    void onInitialized();

    void onReleased();

    void onCameraOpened(boolean foreground);

    void onCameraPreviewed(boolean foreground);

    void onCameraClosed(boolean foreground);

    void onCameraSwitched(boolean foreground);

    void onFlashOpened();

    void onFlashClosed();

    void onFocused(boolean success);

    void onEffectLoaded(JSONObject json);

    void onPushStarted();

    void onPushPaused();

    void onPushResumed();

    void onPushStopped();

    void onError(int errCode, String errMsg);

    void onDisconnect();

    void onReconnect(String info);

    void onRtmpConnecting(String info);

    void onRtmpConnected(String info);

    void onRtmpStopped(String info);

    void onRtmpError(int errCode);

    void onRtmpDisconnect(String info);

    void onRecordError(int errCode, String errMsg);

    void onBitrateChanged(int bps);

    void onCollectUpBitrateListener(long upBitrate);

    void onCollectFPSListener(int collectFPS);

    void onScreenCaptureOpened();

    void onScreenCaptureClosed();

    void onScreenCapturePrepare();

    void onScreenCaptureRefused();
}
