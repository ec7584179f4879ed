/*
 * Adapts the static WMRTC API to the session's protocol lifecycle, using an integer state
 * inherited from StateProtocol. init moves the state from 0 to 1, start accepts 1 or 3 and moves
 * to 2, stop accepts only 2 and moves to 3, and release moves to 4 from any state. Camera commands
 * go straight to the injected IVideoCapture, and capture-side camera events reach the last RTC
 * ICameraListener through the inner CameraListener. Audio enters WebRTC by interception: byte
 * frames arriving through onAudioOutput are pushed into the data callback the recorder hands over
 * in onStartRecord. WMRTC events are logged here first, then relayed to the target given to
 * addWMRTCCallback.
 */
package com.zenvelor.pusherwrapper.sessionlive.protocol.rtc;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;

import com.zenvelor.core.IAudioListener;
import com.zenvelor.pusher.rtmp.util.LogUtils;
import com.zenvelor.pusherwrapper.sessionlive.capture.IVideoCapture;
import com.zenvelor.pusherwrapper.sessionlive.protocol.IProtocol;
import com.zenvelor.pusherwrapper.sessionlive.protocol.StateProtocol;
import com.zenvelor.pusherwrapper.sessionlive.renderer.IRenderer;
import com.dortefen.wmrtc.api.CallParameters;
import com.dortefen.wmrtc.api.Client;
import com.dortefen.wmrtc.api.RoomInfo;
import com.dortefen.wmrtc.api.WMRTC;
import com.dortefen.wmrtc.api.WMRTCCallback;

import java.util.Locale;
import java.util.Map;

import org.wrtc.Camera3Event;
import org.wrtc.ICameraListener;
import org.wrtc.SurfaceViewRenderer;
import org.wrtc.VideoRenderer;
import org.wrtc.voiceengine.WebRtcAudioRecord;

/**
 * One instance plays several roles: camera-event sink for WMRTC, audio interceptor for
 * WebRtcAudioRecord, audio listener for the capture side, and WMRTC callback relay.
 */
public class RtcProtocol extends StateProtocol implements Camera3Event,
     IProtocol, WebRtcAudioRecord.AudioInterceptor, IAudioListener, WMRTCCallback {

    private static final String TAG = "RtcProtocol";

    /**
     * Null until bindRenderer is called; addSurface and removeSurface skip every renderer call
     * while it is null.
     */
    private IRenderer mRenderer;
    private Context mContext;
    private IVideoCapture mCamera;
    private CameraListener mCameraListener;
    /**
     * Holds the last texture from onCreateSurfaceTexture even when no renderer is bound, and
     * removeSurface hands it to whichever renderer is bound at that time.
     */
    private SurfaceTexture mSurfaceTexture;

    /**
     * Set by setICameraListener; while it is null, CameraListener drops every camera event.
     */
    private ICameraListener rtcCameraListener;

    public RtcProtocol(Context context, IVideoCapture camera) {
        mContext = context;
        mCamera = camera;
        // Created once per instance, so getCameraListener returns the same object on every call.
        mCameraListener = new CameraListener();
    }

    @Override
    public void init() {
        // Only state 0 is accepted, so a second init logs an error and returns without
        // initialising WMRTC again.
        if (getProtocolState() != 0){
            LogUtils.e(TAG, "初始化rtc推流调用错误，protocolState:" + getProtocolState());
            return;
        }
        WMRTC.init(mContext);
        setProtocolState(1);
        LogUtils.e(TAG,"RtcProtocol init()");
    }

    @Override
    public void bindRenderer(IRenderer renderer) {
        mRenderer = renderer;
        LogUtils.d(TAG,"RtcProtocol bindToRenderer()");
    }

    @Override
    public void start() {
        // Accepts state 1 (after init) and state 3 (after stop). WMRTC.init is called again here
        // because stop releases WMRTC, so a restart from state 3 needs it.
        if (1 == getProtocolState()
                || 3 == getProtocolState()){
            WMRTC.init(mContext);
            // The local render callback draws nothing and only returns each frame through
            // renderFrameDone. This instance is passed as the Camera3Event listener.
            initLocalViewRendereCallbackr(new VideoRenderer.Callbacks() {
                @Override
                public void renderFrame(VideoRenderer.I420Frame frame) {
                    VideoRenderer.renderFrameDone(frame);
                }
            }, this);
            // Registers this object as the recorder's audio interceptor. Frames flow into WebRTC
            // only after onStartRecord has stored a data callback.
            WebRtcAudioRecord.addAudioInterceptor(this);
            enableSpeaker(true);
            // The state becomes 2 only after all setup steps have run, so stop is accepted only
            // after a completed start.
            setProtocolState(2);
            LogUtils.e(TAG, "RtcProtocol start()");
        }else{
            LogUtils.e(TAG, "开启rtc推流调用错误，protocolState:" + getProtocolState());
            return;
        }
    }

    @Override
    public void stop() {
        // Only state 2 is accepted, so calling stop twice, or before start, logs an error and
        // changes nothing.
        if (2 != getProtocolState()){
            LogUtils.e(TAG, "关闭rtc推流调用错误，protocolState:" + getProtocolState());
            return;
        }
        // Teardown runs in this order: the interceptor is removed so no more audio is routed, the
        // preview texture is detached from the renderer, then WMRTC is released. State 3 lets
        // start run again.
        WebRtcAudioRecord.removeAudioInterceptor();
        removeSurface();
        WMRTC.release();
        setProtocolState(3);
        LogUtils.e(TAG,"RtcProtocol stop()");
    }

    @Override
    public void release() {
        // There is no state check and the state is set to 4 first. After this, init (needs 0),
        // start (needs 1 or 3) and stop (needs 2) all reject further calls. After stop,
        // removeSurface and WMRTC.release run a second time.
        setProtocolState(4);
        WebRtcAudioRecord.removeAudioInterceptor();
        removeSurface();
        WMRTC.release();
        LogUtils.e(TAG,"RtcProtocol release()");
    }

    @Override
    public com.zenvelor.core.ICameraListener getCameraListener() {
        // Capture code notifies this inner listener, which translates the events for
        // rtcCameraListener.
        return mCameraListener;
    }

    @Override
    public boolean flashLamp(){
        // These camera controls return mCamera's result unchanged. There is no null check, so the
        // camera given to the constructor must be non-null.
        return mCamera.openFlash();
    }

    @Override
    public boolean focus(Rect rect) {
        return mCamera.focus(rect);
    }

    @Override
    public boolean zoom(int value){
        return mCamera.zoom(value);
    }

    @Override
    public int getMaxZoom() {
        return mCamera.getMaxZoom();
    }

    @Override
    public void setExposureCompensation(float value) {
        mCamera.setExposureCompensation(value);
    }

    @Override
    public void setICameraListener(ICameraListener cameraListener) {
        rtcCameraListener = cameraListener;
    }

    @Override
    public boolean isCameraFrontFacing() {
        return mCamera.isCameraFront();
    }

    /**
     * 预览SurfaceTexture创建回调
     */
    @Override
    public void onCreateSurfaceTexture(int width, int height, int rotationDegrees, SurfaceTexture surfaceTexture){
        // Width and height are used for the buffer size, while rotationDegrees is not used here.
        addSurface(width, height, surfaceTexture);
    }

    private void addSurface(int width, int height, SurfaceTexture surfaceTexture){
        // Stored before the null check, so a texture that arrives before bindRenderer is
        // remembered but never added to a renderer.
        mSurfaceTexture = surfaceTexture;
        if (null != mRenderer && null != surfaceTexture){
            // The default buffer size is set before the renderer receives the texture, so the
            // renderer gets frames at the reported preview size.
            surfaceTexture.setDefaultBufferSize(width, height);
            mRenderer.addSurface(width, height, mSurfaceTexture);
        }

        LogUtils.e(TAG,"addSurface");
    }

    private void removeSurface(){
        if (null != mRenderer && null != mSurfaceTexture){
            mRenderer.removeSurface(mSurfaceTexture);
            LogUtils.e(TAG, "removeSurface");
        }
    }

    @Override
    public synchronized boolean onStartRecord(WebRtcAudioRecord.IAudioDataCallback callback) {
        audioDataCallback = callback;
        return true;
    }

    @Override
    public synchronized boolean onStopRecord() {
        // After this, onAudioFrame drops every frame until onStartRecord supplies a new callback.
        audioDataCallback = null;
        return true;
    }

    @Override
    public void onConstruct(Context context, long nativeAudioRecord) {

    }

    @Override
    public void onInitRecord(int sampleRate, int channels) {

    }

    public void onAudioError(int errorCode, String audioError) {

    }

    /**
     * Written only inside synchronized methods; volatile also makes the current value visible to
     * unsynchronized readers.
     */
    private volatile WebRtcAudioRecord.IAudioDataCallback audioDataCallback;

    /**
     * Frames that arrive while no callback is stored are discarded. A thrown Error is caught and
     * printed so it does not reach the caller of onAudioOutput, but exceptions are not caught.
     */
    public synchronized void onAudioFrame(byte[] data, int size) {
        if (null != audioDataCallback) {
            try {
                audioDataCallback.onDataIsRecorded(data, size);
            } catch (Error error) {
                error.printStackTrace();
            }
        }
    }

    @Override
    public void onAudioOutput(short[] data, int size) {
    }

    @Override
    public void onAudioOutput(byte[] bytes, int size) {
        onAudioFrame(bytes, size);
    }

    public void enableLog(boolean status) {
        WMRTC.enableLog(status);
    }

    public void initLocalViewRendereCallbackr(VideoRenderer.Callbacks localRender, Camera3Event onCameraEventsListener){
        LogUtils.d(TAG,"RtcProtocol initLocalViewRendereCallbackr()");
        // Forwards both arguments to WMRTC unchanged; start calls this with a frame-releasing
        // callback and this instance.
        WMRTC.initLocalViewRendereCallbackr(localRender, onCameraEventsListener);
    }

    public void setCallParameters(CallParameters params) {
        LogUtils.d(TAG,"RtcProtocol setCallParameters()");
        WMRTC.setCallParameters(params);
    }

    /**
     * Holds a single target, so each call to addWMRTCCallback replaces the previous one.
     */
    private WMRTCCallback callback;

    public void addWMRTCCallback(WMRTCCallback callback) {
        this.callback = callback;
        LogUtils.d(TAG,"RtcProtocol setWMRTCCallback()");
        // Registers this instance rather than the given callback, so every WMRTC event passes
        // through the logging relay methods below.
        WMRTC.setWMRTCCallback(this);
    }

    public void joinRoom(Map<String ,String  > dataMap) {
        LogUtils.d(TAG,"RtcProtocol joinRoom()");
        // This wrapper and the room and call wrappers below log and then call WMRTC directly, with
        // no check of the protocol state.
        WMRTC.joinRoom(dataMap);
    }

    public void startRemoteAudio(Client client) {
        LogUtils.d(TAG,"RtcProtocol startRemoteAudio()");
        WMRTC.startRemoteAudio(client);
    }

    public void startRemoteView(Client client, SurfaceViewRenderer remoteRenderer) {
        LogUtils.d(TAG,"RtcProtocol startRemoteView() start");
        WMRTC.startRemoteView(client, remoteRenderer);
        LogUtils.d(TAG,"RtcProtocol startRemoteView() end");
    }


    public void startLocalView(String cameraState) {
        LogUtils.d(TAG,"RtcProtocol startLocalView()");
        WMRTC.startLocalView(cameraState);
    }

    public void exitRoom() {
        LogUtils.d(TAG,"RtcProtocol exitRoom()");
        WMRTC.exitRoom();
    }

    public void agreeRemoteUserJoinRoom(Client client, boolean agree) {
        LogUtils.d(TAG,"RtcProtocol agreeRemoteUserJoinRoom()");
        WMRTC.agreeRemoteUserJoinRoom(client, agree);
    }

    public void applicantConfirmJoinRoom(boolean confirm) {
        LogUtils.d(TAG,"RtcProtocol applicantConfirmJoinRoom()");
        WMRTC.applicantConfirmJoinRoom(confirm);
    }

    public boolean onToggleMicMute() {
        // Returns WMRTC's result unchanged.
        return WMRTC.onToggleMicMute();
    }

    public void enableSpeaker(boolean enabled) {
        WMRTC.enableSpeaker(enabled);
    }

    public void configServerWithSocketURL(String roomId, String turnUrl) {
        LogUtils.d(TAG,"RtcProtocol configServerWithSocketURL()");
        WMRTC.configServerWithSocketURL(roomId, turnUrl);
    }

    @Override
    public void onCallConnected(Client client) {
        // Each relay method logs the event, then forwards it only when a non-null target was given
        // to addWMRTCCallback; otherwise the event is logged and dropped.
        LogUtils.d(TAG,"RtcProtocol onCallConnected "+client);
        if (null != callback){
            callback.onCallConnected(client);
        }
    }

    @Override
    public void onError(int type, int code, String desc) {
        // The message is formatted with the default locale, so digit rendering in the log can vary
        // by device; the forwarded values are untouched.
        LogUtils.d(TAG, "RtcProtocol onError " + String.format(Locale.getDefault(), "type:%d, errcode:%d, description:%s", type, code, desc));
        if (null != callback){
            callback.onError(type, code, desc);
        }
    }

    @Override
    public void onRoomStatus(int code, String info) {
        LogUtils.d(TAG, "RtcProtocol onRoomStatus " + String.format(Locale.getDefault(), "status:%d, message:%s", code, info));
        if (null != callback){
            callback.onRoomStatus(code, info);
        }
    }

    @Override
    public void onJoinRoomCheckIn(int code, String info) {
        LogUtils.d(TAG, "RtcProtocol onJoinRoomCheckIn " + String.format(Locale.getDefault(), "code:%d, message:%s", code, info));
        if (null != callback){
            callback.onJoinRoomCheckIn(code, info);
        }
    }

    @Override
    public void onRemoteUserInRoom(Client client) {
        LogUtils.d(TAG, "RtcProtocol onRemoteUserInRoom " + client);
        if (null != callback){
            callback.onRemoteUserInRoom(client);
        }
    }

    @Override
    public void onRemoteUserOutRoom(Client client) {
        LogUtils.d(TAG, "RtcProtocol onRemoteUserOutRoom " + client);
        if (null != callback){
            callback.onRemoteUserOutRoom(client);
        }
    }

    @Override
    public void onAudioLevelChange(Client client, int level) {
        LogUtils.d(TAG, "RtcProtocol onAudioLevelChange " + String.format(Locale.getDefault(), "client:%s, level:%d", client, level));
        if (null != callback){
            callback.onAudioLevelChange(client, level);
        }
    }

    @Override
    public void onReJoinRoom(RoomInfo info) {
        LogUtils.d(TAG, "RtcProtocol onReJoinRoom " + info);
        if (null != callback){
            callback.onReJoinRoom(info);
        }
    }

    @Override
    public void onCoerciveLeaveRoom() {
        LogUtils.d(TAG, "RtcProtocol onCoerciveLeaveRoom ");
        if (null != callback){
            callback.onCoerciveLeaveRoom();
        }
    }

    @Override
    public void onExitedRoom() {
        LogUtils.d(TAG, "RtcProtocol onExitedRoom ");
        if (null != callback){
            callback.onExitedRoom();
        }
    }

    @Override
    public void onJoinRoomApply(Client client) {
        LogUtils.d(TAG, "RtcProtocol onJoinRoomApply " + client);
        if (null != callback){
            callback.onJoinRoomApply(client);
        }
    }

    @Override
    public void onAgreeRemoteUserJoinRoom(int code, Client client) {
        LogUtils.d(TAG, "RtcProtocol onAgreeRemoteUserJoinRoom " + String.format(Locale.getDefault(), "client:%s, code:%d", client, code));
        if (null != callback){
            callback.onAgreeRemoteUserJoinRoom(code, client);
        }
    }

    @Override
    public void onJoinRoomConfirm(String from, String infoUrl) {
        // Only the from value is logged, but both from and infoUrl are forwarded.
        LogUtils.d(TAG, "RtcProtocol onJoinRoomConfirm " + String.format(Locale.getDefault(), "type:%s", from));
        if (null != callback){
            callback.onJoinRoomConfirm(from, infoUrl);
        }
    }

    @Override
    public void onRemoteUserCameraState(Client client, String result) {
        LogUtils.d(TAG, "RtcProtocol onRemoteUserCameraState " + String.format(Locale.getDefault(), "client:%s, type:%s", client, result));
        if (null != callback){
            callback.onRemoteUserCameraState(client, result);
        }
    }

    @Override
    public void onPenetrateInfo(Client client, String message) {
        LogUtils.d(TAG, "RtcProtocol onPenetrateInfo " + String.format(Locale.getDefault(), "client:%s, penetrateMessage:%s", client, message));
        if (null != callback){
            callback.onPenetrateInfo(client, message);
        }
    }

    @Override
    public void onApplicantConfirmResult(Client client, String message) {
        LogUtils.d(TAG, "RtcProtocol onApplicantConfirmResult " + String.format(Locale.getDefault(), "client:%s, type:%s", client, message));
        if (null != callback){
            callback.onApplicantConfirmResult(client, message);
        }
    }

    @Override
    public void didChangeVideoSize(SurfaceViewRenderer track, int width, int height) {
        // The track is left out of the log but still passed to the target.
        LogUtils.d(TAG, "RtcProtocol didChangeVideoSize " + String.format(Locale.getDefault(), "width:%d, height:%d", width, height));
        if (null != callback){
            callback.didChangeVideoSize(track, width, height);
        }
    }

    @Override
    public void onFirstFrameRendered(SurfaceViewRenderer track) {
        LogUtils.d(TAG, "RtcProtocol onFirstFrameRendered ");
        if (null != callback){
            callback.onFirstFrameRendered(track);
        }
    }

    /**
     * Translates capture events to the RTC listener: opened and switched map to onCamera(true, …),
     * closed maps to onCamera(false, …), flash changes map to onFlashStatus, and autofocus maps to
     * onAutoFocus. Every other event is ignored.
     */
    class CameraListener implements com.zenvelor.core.ICameraListener{

        @Override
        public void onCameraOpened(boolean isMainCamera) {
            if (rtcCameraListener != null) {
                rtcCameraListener.onCamera(true, isMainCamera);
            }
        }

        @Override
        public void onCameraClosed(boolean isMainCamera) {
            if (rtcCameraListener != null) {
                rtcCameraListener.onCamera(false, isMainCamera);
            }
        }

        @Override
        public void onCameraPreOpen() {

        }

        @Override
        public void onCameraPreviewed(boolean isMainCamera) {

        }

        @Override
        public void onGetCameraOptimalSize(int width, int height) {

        }

        @Override
        public void onError(int errorCode, String errorMsg) {

        }

        @Override
        public void onPreviewFrame(byte[] data, int width, int height, int rotateDegrees, boolean isMainCamera) {

        }

        @Override
        public void onCameraSwitched(boolean isMainCamera) {
            // A switch is reported to the RTC listener as an open camera, with the isMainCamera
            // value of the switched-to camera.
            if (rtcCameraListener != null) {
                rtcCameraListener.onCamera(true, isMainCamera);
            }
        }

        @Override
        public void onPreviewSizeConfirmed(int width, int height, int rotateDegrees) {

        }

        @Override
        public void onFlashOpened() {
            if (rtcCameraListener != null) {
                rtcCameraListener.onFlashStatus(true);
            }
        }

        @Override
        public void onFlashClosed() {
            if (rtcCameraListener != null) {
                rtcCameraListener.onFlashStatus(false);
            }
        }

        @Override
        public void onAutoFocus(boolean isSucceed) {
            if (rtcCameraListener != null) {
                // The message text is built from the result; for example, a failed focus sends
                // "onAutoFocus: false" together with false.
                rtcCameraListener.onAutoFocus(isSucceed, "onAutoFocus: " + isSucceed);
            }
        }

        @Override
        public void onTakenPhoto(byte[] data, int orientation) {

        }
    }
}
