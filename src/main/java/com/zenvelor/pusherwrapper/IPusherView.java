package com.zenvelor.pusherwrapper;

import com.zenvelor.core.mvp.IBaseView;
import com.zenvelor.core.preview.CustomGLSurfaceView;
import com.zenvelor.pusher.PusherParameters;

import org.json.JSONObject;

/**
 * 推流界面：提供预览视图与推流参数，并接收推流器的回调
 */
public interface IPusherView extends IBaseView {
    CustomGLSurfaceView getPreView();

    PusherParameters getPusherParameters();

    void onCameraOpened(boolean isFront);

    void onCameraPreviewed(boolean isFront);

    void onCameraClosed(boolean isFront);

    void onCameraSwitched(boolean isFront);

    void onFlashChanged(boolean isOpen);

    void onFocused(boolean success);

    void onEffectLoaded(JSONObject jsonObject);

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

    void onCollectFPSListener(int fps);

    void onScreenCaptureOpened();

    void onScreenCaptureClosed();

    void onScreenCapturePrepare();

    void onScreenCaptureRefused();
}
