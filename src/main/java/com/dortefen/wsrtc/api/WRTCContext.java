/*
 * Gives the app one process-wide entry point to the RTC call engine. getInstance() lazily creates
 * a single instance, which builds one WRTCWrapper in its constructor and keeps it for its whole
 * life. Every public method then forwards its arguments to that wrapper, returning the wrapper's
 * result where there is one. Besides the wrapper, the only state kept here is the Context last
 * passed to setContext. Any required order of calls (context, callback, renderers, joining) is up
 * to the wrapper, since this class adds no checks of its own on the arguments.
 */
package com.dortefen.wsrtc.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;

import com.zenvelor.wbrtckit.boot.enums.WBRTCRole;
import com.zenvelor.wbrtckit.boot.params.ZenveLorCanvas;
import com.dortefen.wsrtc.WRTCWrapper;
import com.dortefen.wsrtc.util.UrlUtils;

public class WRTCContext {
    /**
     * volatile guarantees that a thread seeing a non-null reference also sees the fully
     * constructed object and its wrapper, which the unlocked first test in getInstance() depends
     * on.
     */
    private static volatile WRTCContext instance;
    private Context mContext;
    /**
     * Created once in the constructor and never reassigned in this class, so calls from anywhere
     * in the process reach the same wrapper and its call state.
     */
    private WRTCWrapper mWRTCWrapper;

    /**
     * Private so getInstance() is the only way to obtain an instance; creating the wrapper here
     * means it exists before any forwarding method can run.
     */
    private WRTCContext() {
        mWRTCWrapper = new WRTCWrapper();
    }

    /**
     * Double-checked locking: the outer test skips the lock once the instance exists. The inner
     * test runs while holding the class lock and stops a second thread that was waiting on the
     * lock from building another instance and wrapper.
     */
    public static WRTCContext getInstance() {
        if (instance == null) {
            synchronized (WRTCContext.class) {
                if (instance == null) {
                    instance = new WRTCContext();
                }
            }
        }
        return instance;
    }

    /**
     * 设置上下文
     *
     * @param context
     */
    public void setContext(Context context) {
        // The same Context object is stored and handed to the wrapper, so the wrapper works with
        // whatever was passed last.
        this.mContext = context;
        this.mWRTCWrapper.setContext(mContext);
    }

    /**
     * 设置RTC回调监听
     *
     * @param callback
     */
    public void setWRTCCallback(WRTCStatusCallback callback) {
        this.mWRTCWrapper.setWRTCCallback(callback);
    }

    /**
     * 加入房间
     *
     * @param host
     * @param configuration
     */
    public void joinRoom(boolean host, OnJoinRoomCallback listener, WRTCConfiguration configuration) {
        // host, listener and configuration go to the wrapper unchanged; the configuration has had
        // its required fields checked only if it was made through
        // WRTCConfiguration.Builder.create().
        this.mWRTCWrapper.joinRoom(host, listener, configuration);
    }

    public void initVideoEnable(boolean enable) {
        this.mWRTCWrapper.initVideoEnable(enable);
    }

    /**
     * 初始化Render
     *
     * @param localRenderer
     * @param remoteRenderer
     */
    public void initVideoRenderer(WRTCSurfaceView localRenderer, WRTCSurfaceView remoteRenderer) {
        // One overload exists per view type and Java picks it by the static types of the
        // arguments, so both renderers must be the same kind.
        this.mWRTCWrapper.initVideoRenderer(localRenderer, remoteRenderer);
    }

    /**
     * 初始化Render
     *
     * @param localRenderer
     * @param remoteRenderer
     */
    public void initVideoRenderer(WRTCTextureView localRenderer, WRTCTextureView remoteRenderer) {
        // TextureView counterpart of the overload above; mixing a SurfaceView and a TextureView
        // matches neither overload.
        this.mWRTCWrapper.initVideoRenderer(localRenderer, remoteRenderer);
    }

    /**
     * 接受邀请
     *
     * @param requestId
     */
    public void accept(String requestId) {
        // The requestId is passed through unchanged; this method and refuse, audioAccept, hangup,
        // cancel and busy differ only in which wrapper method receives it.
        this.mWRTCWrapper.accept(requestId);
    }

    /**
     * 拒绝邀请
     *
     * @param requestId
     */
    public void refuse(String requestId) {
        this.mWRTCWrapper.refuse(requestId);
    }

    /**
     * 接受语音连麦
     *
     * @param requestId
     */
    public void audioAccept(String requestId) {
        this.mWRTCWrapper.audioAccept(requestId);
    }

    /**
     * 挂断通话
     *
     * @param requestId
     */
    public void hangup(String requestId) {
        this.mWRTCWrapper.hangup(requestId);
    }

    /**
     * 取消呼叫
     *
     * @param requestId
     */
    public void cancel(String requestId) {
        this.mWRTCWrapper.cancel(requestId);
    }

    /**
     * 切换渲染视图
     */
    public void switchRender() {
        this.mWRTCWrapper.switchRender();
    }

    public void onResume() {
        this.mWRTCWrapper.onResume();
    }

    public void onPause() {
        this.mWRTCWrapper.onPause();
    }

    /**
     * 是否开启视频
     *
     * @param videoEnabled
     */
    public void onVideoEnabled(boolean videoEnabled) {
        this.mWRTCWrapper.onVideoEnabled(videoEnabled);
    }

    /**
     * 切换麦克风模式
     */
    public boolean onToggleMicMode() {
        // Returns the wrapper's boolean as is; this class keeps no microphone state of its own, so
        // repeated calls toggle whatever state the wrapper holds.
        return this.mWRTCWrapper.onToggleMicMode();
    }

    /**
     * 切换麦克风开关
     */
    public boolean onToggleMicMute() {
        return this.mWRTCWrapper.onToggleMicMute();
    }

    /**
     * 忙线
     *
     * @param requestId
     */
    public void busy(String requestId) {
        this.mWRTCWrapper.busy(requestId);
    }

    public void setVideoResolution(int width, int height) {
        // Width and height go through unchanged, with no range check in this class.
        this.mWRTCWrapper.setVideoResolution(width, height);
    }

    public void setEnv(UrlUtils.ENV env) {
        this.mWRTCWrapper.setEnv(env);
    }

    /**
     * 是否可以使用摄像头
     *
     * @param enable
     */
    public void setCameraEnable(boolean enable) {
        mWRTCWrapper.setCameraEnable(enable);
    }

    /**
     * 设置美颜
     *
     * @param beautyLevel
     */
    public void setBeautyLevel(float beautyLevel) {
        // The null test on the wrapper is the only check here; the level value itself is forwarded
        // without any range check, as with the other effect levels below.
        if (this.mWRTCWrapper != null) {
            this.mWRTCWrapper.setBeautyLevel(beautyLevel);
        }
    }

    /**
     * 设置美白
     *
     * @param whitenessLevel
     */
    public void setWhitenessLevel(float whitenessLevel) {
        if (this.mWRTCWrapper != null) {
            this.mWRTCWrapper.setWhitenessLevel(whitenessLevel);
        }
    }

    /**
     * 设置红润度
     *
     * @param ruddyLevel
     */
    public void setRuddyLevel(float ruddyLevel) {
        if (this.mWRTCWrapper != null) {
            this.mWRTCWrapper.setRuddyLevel(ruddyLevel);
        }
    }

    /**
     * 设置美颜类型
     *
     * @param beautyStyle
     */
    public void setBeautyStyle(int beautyStyle) {
        if (this.mWRTCWrapper != null) {
            this.mWRTCWrapper.setBeautyStyle(beautyStyle);
        }
    }

    /**
     * 设置滤镜
     *
     * @param bitmap
     */
    public void setFilter(Bitmap bitmap) {
        if (this.mWRTCWrapper != null) {
            // The Bitmap is handed over by reference; this class neither copies nor recycles it.
            this.mWRTCWrapper.setFilter(bitmap);
        }
    }

    /**
     * 设置滤镜强度
     *
     * @param strength
     */
    public void setFilterStrength(float strength) {
        if (this.mWRTCWrapper != null) {
            this.mWRTCWrapper.setFilterStrength(strength);
        }
    }

    public void setCameraFocusPosition(Point point) {
        if (mWRTCWrapper != null) {
            mWRTCWrapper.setCameraFocusPosition(point);
        }
    }

    public void setCameraExposurePosition(float exposure) {
        if (mWRTCWrapper != null) {
            mWRTCWrapper.setCameraExposurePosition(exposure);
        }
    }

    public void setCameraAutoFocusFaceEnabled(boolean enabled) {
        if (mWRTCWrapper != null) {
            mWRTCWrapper.setCameraAutoFocusFaceEnabled(enabled);
        }
    }

    /**
     * 开启闪光灯
     *
     * @param enable
     */
    public void enableTorch(boolean enable) {
        if (this.mWRTCWrapper != null) {
            this.mWRTCWrapper.enableTorch(enable);
        }
    }

    public String version() {
        // Returns a fixed literal compiled into this class rather than asking the wrapper or
        // engine, so it changes only when this line is edited.
        return "2.2.2.0";
    }

    /**
     * 关闭/开启远端用户音频
     */
    public void muteRemoteAudio(String uid, boolean mute) {
        if (this.mWRTCWrapper != null) {
            // uid selects one remote user; muteAllRemoteAudio below applies the same flag to every
            // remote user in one call.
            this.mWRTCWrapper.muteRemoteAudio(uid, mute);
        }
    }

    /**
     * 关闭/开启全部远端音频
     */
    public void muteAllRemoteAudio(boolean mute) {
        if (this.mWRTCWrapper != null) {
            this.mWRTCWrapper.muteAllRemoteAudio(mute);
        }
    }

    /**
     * 关闭/开启远端用户视频
     */
    public void muteRemoteVideoStream(String uid, boolean mute) {
        if (this.mWRTCWrapper != null) {
            this.mWRTCWrapper.muteRemoteVideoStream(uid, mute);
        }
    }

    /**
     * 关闭/开启全部远端视频
     */
    public void muteAllRemoteVideoStreams(boolean mute) {
        if (this.mWRTCWrapper != null) {
            this.mWRTCWrapper.muteAllRemoteVideoStreams(mute);
        }
    }

    /**
     * 设置播放音量
     */
    public void setAudioPlayoutVolume(int volume) {
        if (this.mWRTCWrapper != null) {
            // The volume is forwarded without clamping in this class, as with the other volume
            // setters below.
            this.mWRTCWrapper.setAudioPlayoutVolume(volume);
        }
    }

    public void setInEarMonitoringVolume(int volume) {
        if (this.mWRTCWrapper != null) {
            this.mWRTCWrapper.setInEarMonitoringVolume(volume);
        }
    }

    public void enableAudioEarMonitor(boolean enabled) {
        if (this.mWRTCWrapper != null) {
            this.mWRTCWrapper.enableAudioEarMonitor(enabled);
        }
    }

    public void setAudioCaptureVolume(int volume) {
        if (this.mWRTCWrapper != null) {
            this.mWRTCWrapper.setAudioCaptureVolume(volume);
        }
    }

    /**
     * 设置某个远端用户的音频音量
     */
    public void setRemoteAudioVolume(String uid, int volume) {
        if (this.mWRTCWrapper != null) {
            this.mWRTCWrapper.setRemoteAudioVolume(uid, volume);
        }
    }

    /**
     * 切换前后摄像头
     */
    public void switchCamera() {
        // Takes no arguments; which camera is active is tracked by the wrapper, not here.
        this.mWRTCWrapper.switchCamera();
    }

    /**
     * 设置AEC模式
     *
     * @param model
     */
    @Deprecated
    public void setRTCAECModel(String model) {
        // Still forwards despite the deprecation, so existing calls keep their effect.
        this.mWRTCWrapper.setRTCAECModel(model);
    }

    /**
     * 设置日志开关
     *
     * @param enable
     */
    @Deprecated
    public void enableLog(boolean enable) {
        this.mWRTCWrapper.enableLog(enable);
    }

    public WRTCSurfaceView createSurfaceViewRender(Context context) {
        // Returns whatever view the wrapper creates for the given Context; use the factory that
        // matches the renderer overload used later.
        return this.mWRTCWrapper.createSurfaceViewRender(context);
    }

    public WRTCTextureView createTextureViewRender(Context context) {
        return this.mWRTCWrapper.createTextureViewRender(context);
    }

    public void sendTransmitMessage(String msg) {
        this.mWRTCWrapper.sendTransmitMessage(msg);
    }

    /**
     * 设置本端画面显示模式, 包括显示模式(等比/拉伸等)和镜像模式(镜像/非镜像)
     *
     * @param renderMode 画面显示模式
     * @param mirrorMode 镜像模式
     */
    public void setLocalRendererMode(ZenveLorCanvas.RENDERMODE renderMode, ZenveLorCanvas.MIRRORMODE mirrorMode) {
        // Takes the ZenveLorCanvas enums, which are separate types from the RENDERMODE enums in
        // WRTCSurfaceView and WRTCTextureView.
        this.mWRTCWrapper.setLocalRendererMode(renderMode, mirrorMode);
    }

    /**
     * 设置远端画面显示模式, 包括显示模式(等比/拉伸等)和镜像模式(镜像/非镜像)
     *
     * @param renderMode 画面显示模式
     * @param mirrorMode 镜像模式
     */
    public void setRemoteRendererMode(ZenveLorCanvas.RENDERMODE renderMode, ZenveLorCanvas.MIRRORMODE mirrorMode) {
        this.mWRTCWrapper.setRemoteRendererMode(renderMode, mirrorMode);
    }

    public void changeRender(WRTCTextureView localRender,
                             WRTCTextureView remoteTextureView) {
        // As with initVideoRenderer, the overload is chosen by the static types of both views, so
        // they must be of the same kind.
        this.mWRTCWrapper.changeRender(localRender, remoteTextureView);
    }

    public void changeRender(WRTCSurfaceView localRender,
                             WRTCSurfaceView remoteTextureView) {
        this.mWRTCWrapper.changeRender(localRender, remoteTextureView);
    }

    public void enableSharpnessEnhancement(boolean isEnable) {
        if (this.mWRTCWrapper != null) {
            this.mWRTCWrapper.enableSharpnessEnhancement(isEnable);
        }
    }

    public void changeCameraZoomFactor(float zoomFactor) {
        if (this.mWRTCWrapper != null) {
            this.mWRTCWrapper.changeCameraZoomFactor(zoomFactor);
        }
    }

    public void sendSEIData(byte[] data, int type) {
        // The array and type go to the wrapper as is; this class does not copy the data.
        if (this.mWRTCWrapper != null) {
            this.mWRTCWrapper.sendSEIData(data, type);
        }
    }

    public void switchRole(WBRTCRole role) {
        if (this.mWRTCWrapper != null) {
            // The role value comes from the engine library's WBRTCRole enum and is forwarded
            // unchanged.
            this.mWRTCWrapper.switchRole(role);
        }
    }
}
