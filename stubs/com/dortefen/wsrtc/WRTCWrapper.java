// Stand-in for the native RTC call engine behind WRTCContext (the real one ships as a binary SDK):
// no media, no signalling; joining a room with a configuration succeeds (on the main thread) with a
// room of its own, without one it fails; the local camera view gets a surface (no frames drawn on it);
// every other call does nothing.
package com.dortefen.wsrtc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;

import com.dortefen.wsrtc.api.OnJoinRoomCallback;
import com.dortefen.wsrtc.api.WRTCConfiguration;
import com.dortefen.wsrtc.api.WRTCStatusCallback;
import com.dortefen.wsrtc.api.WRTCSurfaceView;
import com.dortefen.wsrtc.api.WRTCTextureView;
import com.dortefen.wsrtc.util.UrlUtils;
import com.zenvelor.wbrtckit.boot.enums.WBRTCRole;
import com.zenvelor.wbrtckit.boot.params.ZenveLorCanvas;

public class WRTCWrapper {
    private Context context;
    private WRTCStatusCallback callback;
    private static int rooms;

    public void setContext(Context context) {
        this.context = context;
    }

    public void setWRTCCallback(WRTCStatusCallback callback) {
        this.callback = callback;
    }

    public void joinRoom(boolean host, OnJoinRoomCallback listener, WRTCConfiguration configuration) {
        String joined = "room-" + (++rooms);
        if (listener != null) {
            // the engine enters a room as the configuration's IM user (its builder checked the ids): none, no room
            new Handler(Looper.getMainLooper()).post(() -> {
                if (configuration == null) {
                    listener.onJoinRoomFail(-1, "no configuration");
                } else {
                    listener.onJoinRoomSuccess(joined);
                }
            });
        }
    }

    public void initVideoEnable(boolean enable) {
    }

    public void initVideoRenderer(WRTCSurfaceView localRenderer, WRTCSurfaceView remoteRenderer) {
    }

    public void initVideoRenderer(WRTCTextureView localRenderer, WRTCTextureView remoteRenderer) {
        // the camera renders into the local view: it gets a surface, so reading the view gives a plain frame of its size
        if (localRenderer != null && !localRenderer.isAvailable()) {
            localRenderer.setSurfaceTexture(new SurfaceTexture(false));
        }
    }

    public void accept(String requestId) {
    }

    public void refuse(String requestId) {
    }

    public void audioAccept(String requestId) {
    }

    public void hangup(String requestId) {
    }

    public void cancel(String requestId) {
    }

    public void switchRender() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onVideoEnabled(boolean videoEnabled) {
    }

    public boolean onToggleMicMode() {
        return false;
    }

    public boolean onToggleMicMute() {
        return false;
    }

    public void busy(String requestId) {
    }

    public void setVideoResolution(int width, int height) {
    }

    public void setEnv(UrlUtils.ENV env) {
    }

    public void setCameraEnable(boolean enable) {
    }

    public void setBeautyLevel(float beautyLevel) {
    }

    public void setWhitenessLevel(float whitenessLevel) {
    }

    public void setRuddyLevel(float ruddyLevel) {
    }

    public void setBeautyStyle(int beautyStyle) {
    }

    public void setFilter(Bitmap bitmap) {
    }

    public void setFilterStrength(float strength) {
    }

    public void setCameraFocusPosition(Point point) {
    }

    public void setCameraExposurePosition(float exposure) {
    }

    public void setCameraAutoFocusFaceEnabled(boolean enabled) {
    }

    public void enableTorch(boolean enable) {
    }

    public void muteRemoteAudio(String uid, boolean mute) {
    }

    public void muteAllRemoteAudio(boolean mute) {
    }

    public void muteRemoteVideoStream(String uid, boolean mute) {
    }

    public void muteAllRemoteVideoStreams(boolean mute) {
    }

    public void setAudioPlayoutVolume(int volume) {
    }

    public void setInEarMonitoringVolume(int volume) {
    }

    public void enableAudioEarMonitor(boolean enabled) {
    }

    public void setAudioCaptureVolume(int volume) {
    }

    public void setRemoteAudioVolume(String uid, int volume) {
    }

    public void switchCamera() {
    }

    public void setRTCAECModel(String model) {
    }

    public void enableLog(boolean enable) {
    }

    public WRTCSurfaceView createSurfaceViewRender(Context context) {
        return new WRTCSurfaceView(context);
    }

    public WRTCTextureView createTextureViewRender(Context context) {
        return new WRTCTextureView(context);
    }

    public void sendTransmitMessage(String msg) {
    }

    public void setLocalRendererMode(ZenveLorCanvas.RENDERMODE renderMode, ZenveLorCanvas.MIRRORMODE mirrorMode) {
    }

    public void setRemoteRendererMode(ZenveLorCanvas.RENDERMODE renderMode, ZenveLorCanvas.MIRRORMODE mirrorMode) {
    }

    public void changeRender(WRTCTextureView localRender, WRTCTextureView remoteTextureView) {
    }

    public void changeRender(WRTCSurfaceView localRender, WRTCSurfaceView remoteTextureView) {
    }

    public void enableSharpnessEnhancement(boolean isEnable) {
    }

    public void changeCameraZoomFactor(float zoomFactor) {
    }

    public void sendSEIData(byte[] data, int type) {
    }

    public void switchRole(WBRTCRole role) {
    }
}
