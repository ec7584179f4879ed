// Stand-in for the live streaming SDK's RTMP pusher (camera capture, effects, encoding, RTMP).
// There is no camera and no encoder here: the camera never opens, effects are not applied and
// nothing is sent. The push state (idle, working, paused) follows the calls, and the push
// callbacks report each change, so the pages around it run.
package com.zenvelor.pusher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;

import com.zenvelor.pusher.report.RealTimeReporter;

import org.json.JSONObject;

public class Pusher {
    public static final int STATE_IDLE = 0;
    public static final int STATE_WORKING = 1;
    public static final int STATE_PAUSED = 2;

    private final IPusherListener listener;
    private int state = STATE_IDLE;
    private boolean front;
    private boolean flash;

    public Pusher(Context context, View preview, PusherParameters parameters, IPusherListener listener) {
        this.listener = listener;
    }

    public void initialize() {
        if (listener != null) listener.onInitialized();
    }

    public void release() {
        state = STATE_IDLE;
        if (listener != null) listener.onReleased();
    }

    public void openCamera(boolean front) { this.front = front; }

    public void closeCamera() { }

    public boolean switchCamera() { return false; }

    public boolean isCameraFront() { return front; }

    public void startAudio() { }

    public void stopAudio() { }

    public int getPushState() { return state; }

    public void startPush(String url) {
        state = STATE_WORKING;
        if (listener != null) listener.onPushStarted();
    }

    public void pausePush() {
        if (state != STATE_WORKING) return;
        state = STATE_PAUSED;
        if (listener != null) listener.onPushPaused();
    }

    public void resumePush() {
        if (state != STATE_PAUSED) return;
        state = STATE_WORKING;
        if (listener != null) listener.onPushResumed();
    }

    public void stopPush() {
        if (state == STATE_IDLE) return;
        state = STATE_IDLE;
        if (listener != null) listener.onPushStopped();
    }

    public void setPauseImage(Bitmap bitmap) { }

    public boolean isScreenCapturing() { return false; }

    public void loadEffectConfig(JSONObject config, String type) { }

    public boolean changeBeautyFilter(JSONObject config) { return false; }

    public boolean changeGlobalFilter(JSONObject config) { return false; }

    public boolean focus(Rect rect) { return false; }

    public boolean zoom(int factor) { return false; }

    public int getMaxZoom() { return 0; }

    public void setExposureCompensation(float value) { }

    public boolean isFlashOpen() { return flash; }

    public void openFlash() { }

    public void closeFlash() { }

    public void mirror(boolean isRtmp) { }

    public void setQualityReportParam(String channelId, String userId, String token, String biz, String appId, String source, String cate) { }

    public void setIReportCpuMemListener(RealTimeReporter.IReportCpuMemListener l) { }

    public void setEncoderBitrate(int bitrate) { }

    public void orientationChange(PusherParameters options) { }

    public void setMute(boolean mute) { }

    public void prepareScreenCapture(Activity activity) {
        if (listener != null) listener.onScreenCaptureRefused();
    }

    public void stopScreenCapture() { }

    public void onActivityResult(int requestCode, int resultCode, Intent data) { }
}
