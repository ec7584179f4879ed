// Stand-in for the RTC SDK's call engine (com.dortefen.wrtc.api.WRTCContext), an outside audio and
// video call service. There is no media here: a room request answers, on the main thread, with a
// room of its own and joining it succeeds; hanging up and the other call controls do nothing (the
// call pages end the call themselves).
package com.dortefen.wrtc.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dortefen.wrtc.util.WRTCUtils;

import org.wrtc.SurfaceViewRenderer;

import java.util.Map;

public class WRTCContext {

    /** Call state events; each has an empty default so a listener takes only what it needs. */
    public interface WRTCStatusCallback {
        default void onCallConnected(WRTCUtils.CALL_STATE callState) {
        }

        default void onReceivedServerInfoMessage(String message) {
        }

        default void didChangeVideoSize(SurfaceViewRenderer viewRenderer, int width, int height) {
        }

        default void onVideoFirstFrameRendered() {
        }

        default void onRoomStatus(int status, String message) {
        }

        default void onAudioModeStatus(int mode) {
        }

        default void onNetworkAndFrameRateStats(int networkStatus) {
        }
    }

    private static final WRTCContext INSTANCE = new WRTCContext();
    private static String serverUrl;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean micMute;
    private int rooms;

    public static WRTCContext getInstance() {
        return INSTANCE;
    }

    public static void setContext(Context context) {
    }

    public static void setRelease(int environment) {
    }

    public static void setWRTCServeURL(String url) {
        serverUrl = url;
    }

    public static String getWRTCServeURL() {
        return serverUrl;
    }

    public static void initWithUserInfo(Map<String, String> userInfo) {
    }

    public void setWRTCCallback(WRTCStatusCallback callback) {
    }

    public void setLoggingListener(OnLoggingCallback callback) {
    }

    public void requestRoomInfo(OnRequestRoomCallback callback) {
        if (callback != null) {
            String room = "room-" + (++rooms);
            mainHandler.post(() -> callback.onRequestRoom(true, room));
        }
    }

    public void joinToRoom(boolean initiator, OnEnterRoomCallback callback) {
        if (callback != null) {
            mainHandler.post(callback::onConnectedRoom);
        }
    }

    public void joinToRoom(boolean initiator, OnEnterRoomCallback callback, Map<String, String> info) {
        joinToRoom(initiator, callback);
    }

    public void resetRoomWith(String roomId) {
    }

    public void enableOnConnectedToRoomInternal() {
    }

    public void accept(String extend) {
    }

    public void audioAccept(String extend) {
    }

    public void refuse(String extend) {
    }

    public void cancel(String extend) {
    }

    public void hangup(String extend) {
    }

    public void busy(String roomId, Map<String, String> extend, String message) {
    }

    public void initVideoEnable(boolean enable) {
    }

    public void setVideoResolution(int width, int height) {
    }

    public void setCameraEnable(boolean enable) {
    }

    public void sendTransmitMessage(String message) {
    }

    public void onToggleMicMode() {
    }

    /** Flips the microphone and returns whether it is now on. */
    public boolean onToggleMicMute() {
        micMute = !micMute;
        return !micMute;
    }

    public void onVideoEnabled(boolean enabled) {
    }

    public void switchCamera() {
    }

    public void switchRender() {
    }

    public void initVideoRenderer(SurfaceViewRenderer local, SurfaceViewRenderer remote) {
    }

    public void changeRender(SurfaceViewRenderer local, SurfaceViewRenderer remote) {
    }

    public void inputKeypadNumber(int number) {
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
