/*
 * Combines a camera capture, a microphone capture, an off-screen video renderer and two push paths
 * (RTMP and RTC) behind one facade for a live session. init builds them in a fixed order: the
 * renderer first so its SurfaceTexture can feed the camera, then audio, then both protocols, which
 * are bound to the renderer and registered as audio and camera listeners. Every other public
 * method forwards to one of these parts and does nothing, or returns a fixed default, when init
 * has not run or release has cleared the fields. Reporting starts only if setQualityReportParam
 * set mQualityParam before startRtmpPusher, and release sends the final reports and clears that
 * flag.
 */
package com.zenvelor.pusherwrapper.sessionlive.api;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.SystemClock;
import android.view.Surface;

import com.zenvelor.core.AndroidGlobalResource;
import com.zenvelor.pusher.report.OpportunityReportManager;
import com.zenvelor.pusher.report.QualityReportManager;
import com.zenvelor.pusher.report.RealTimeReporter;
import com.zenvelor.pusher.rtmp.util.LogUtils;
import com.zenvelor.pusherwrapper.sessionlive.api.param.SessionLiveParam;
import com.zenvelor.pusherwrapper.sessionlive.capture.IAudioCapture;
import com.zenvelor.pusherwrapper.sessionlive.capture.IVideoCapture;
import com.zenvelor.pusherwrapper.sessionlive.capture.camera.CameraCapture;
import com.zenvelor.pusherwrapper.sessionlive.capture.camera.CameraStatusCallback;
import com.zenvelor.pusherwrapper.sessionlive.capture.voice.AudioStatusCallback;
import com.zenvelor.pusherwrapper.sessionlive.capture.voice.VoiceCapture;
import com.zenvelor.pusherwrapper.sessionlive.protocol.rtc.RtcProtocol;
import com.zenvelor.pusherwrapper.sessionlive.protocol.rtmp.RtmpCallback;
import com.zenvelor.pusherwrapper.sessionlive.protocol.rtmp.RtmpProtocol;
import com.zenvelor.pusherwrapper.sessionlive.renderer.IRenderer;
import com.zenvelor.pusherwrapper.sessionlive.renderer.VideoRenderer;
import com.dortefen.wmrtc.api.CallParameters;
import com.dortefen.wmrtc.api.Client;
import com.dortefen.wmrtc.api.WMRTCCallback;

import java.util.Map;

import org.json.JSONObject;
import org.wrtc.SurfaceViewRenderer;

public class SessionLiveClient {
    private static final String TAG = "SessionLiveClient";

    private Context mContext;
    private RtmpProtocol rtmpProtocol;
    private RtcProtocol rtcProtocol;
    private IRenderer mRenderer;
    private SessionLiveParam mParam;
    private IVideoCapture mVideoCapture;
    private IAudioCapture mVoiceCapture;
    /**
     * Set by setQualityReportParam; it gates starting the reporters in startRtmpPusher and the
     * final quality report in release, which resets it to false.
     */
    protected boolean mQualityParam = false;

    /**
     * Only stores the context and parameters and registers the application; no capture, renderer
     * or protocol exists until init, so the forwarding methods are no-ops before then.
     */
    public SessionLiveClient(Context context, SessionLiveParam param) {
        this.mContext = context;
        this.mParam = param;
        AndroidGlobalResource.registerApplication(mContext);
    }

    public void init() {
        LogUtils.d(TAG, "init()");
        // Elapsed-realtime stamps measure the wall time of building the whole pipeline, logged at
        // the end of init.
        long start = SystemClock.elapsedRealtime();
        int width = mParam.getWidth();
        int height = mParam.getHeight();
        // The renderer must exist and be initialised before the camera is created, because the
        // camera is configured with the renderer's SurfaceTexture two steps later.
        mRenderer = new VideoRenderer(width, height);
        mRenderer.init();
        mVideoCapture = new CameraCapture(mContext, width, height, mParam.isFront());
        // config runs before the camera's init so captured frames are directed into the renderer's
        // texture.
        mVideoCapture.config(mRenderer.getSurfaceTexture());
        mVideoCapture.init();
        mVoiceCapture = new VoiceCapture(mContext, mParam);
        mVoiceCapture.init();
        // RtmpProtocol takes the audio info from the voice capture, so the voice capture must
        // already be initialised here.
        rtmpProtocol = new RtmpProtocol(mContext, mParam, mVoiceCapture.getAudioInfo(), mVideoCapture);
        rtmpProtocol.init();
        rtcProtocol = new RtcProtocol(mContext, mVideoCapture);
        rtcProtocol.init();
        // Both protocols are bound to the same renderer, so both push paths draw on one processed
        // video source.
        rtmpProtocol.bindRenderer(mRenderer);
        rtcProtocol.bindRenderer(mRenderer);
        // Each recorded audio buffer is fanned out to both protocols through these listener
        // registrations.
        mVoiceCapture.addAudioListener(rtmpProtocol);
        mVoiceCapture.addAudioListener(rtcProtocol);
        // Camera events reach the renderer and the RTC protocol; the RTMP protocol is not
        // registered as a camera listener here.
        mVideoCapture.addCameraListener(mRenderer.getCameraListener());
        mVideoCapture.addCameraListener(rtcProtocol.getCameraListener());
        long init = SystemClock.elapsedRealtime();
        LogUtils.d(TAG, "init time: " + (init - start) + " Ms");
    }

    /**
     * Teardown order matters: camera listeners are removed before the camera closes, and the
     * camera is released before the renderer whose texture it writes into. Each block checks for
     * null, so release is harmless after a partial init or a second call.
     */
    public void release() {
        LogUtils.d(TAG, "release()");
        if (null != mVideoCapture) {
            if (null != mRenderer) {
                mVideoCapture.removeCameraListener(mRenderer.getCameraListener());
            }
            if (null != rtcProtocol) {
                mVideoCapture.removeCameraListener(rtcProtocol.getCameraListener());
            }
            mVideoCapture.close();
            mVideoCapture.release();
            mVideoCapture = null;
        }
        if (null != mRenderer) {
            mRenderer.release();
            mRenderer = null;
        }
        if (null != rtmpProtocol) {
            rtmpProtocol.stop();
            rtmpProtocol.release();
        }
        if (null != rtcProtocol) {
            rtcProtocol.stop();
            rtcProtocol.release();
        }
        if (null != mVoiceCapture) {
            // The audio listeners are removed using the protocol references, which is why those
            // fields are cleared only afterwards, below.
            mVoiceCapture.removeAudioListener(rtmpProtocol);
            mVoiceCapture.removeAudioListener(rtcProtocol);
            mVoiceCapture.release();
            mVoiceCapture = null;
        }
        rtmpProtocol = null;
        rtcProtocol = null;
        // The final quality report is sent only when parameters were set, but the manager release
        // and the real-time reporter stop run in every case.
        if (mQualityParam) {
            QualityReportManager.getInstance().report();
        }
        QualityReportManager.getInstance().release();
        RealTimeReporter.getInstance().stop();
        mQualityParam = false;
        // Reports event code 7 with the end-of-live label before the opportunity manager is
        // released.
        OpportunityReportManager.getInstance().report(7, "结束直播");
        OpportunityReportManager.getInstance().release();

        LogUtils.d(TAG, "release()");
        // Uploading comes last so the log lines written during release are included.
        LogUtils.upload();
    }

    public void openCamera() {
        if (null != mVideoCapture) {
            mVideoCapture.open();
            LogUtils.d(TAG, "openCamera()");
        }
    }

    public void closeCamera() {
        if (null != mVideoCapture) {
            // close only stops the camera; the capture object stays, so openCamera can start it
            // again, unlike release.
            mVideoCapture.close();
            LogUtils.d(TAG, "closeCamera()");
        }
    }

    public void startAudioRecord() {
        if (null != mVoiceCapture) {
            // Opens the microphone; recorded data reaches both protocols through the listeners
            // added in init.
            mVoiceCapture.open();
            LogUtils.d(TAG, "startAudioRecord()");
        }
    }

    public void stopAudioRecord() {
        if (null != mVoiceCapture) {
            mVoiceCapture.close();
            LogUtils.d(TAG, "stopAudioRecord()");
        }
    }

    /**
     * Adds an on-screen target at the given size to the renderer; the overload below does the same
     * for a SurfaceTexture.
     */
    public void setLocalSurface(Surface surface, int width, int height) {
        if (null != mRenderer) {
            mRenderer.addSurface(width, height, surface);
        }
    }

    /**
     * Detaches a target added by setLocalSurface so the renderer stops drawing to it.
     */
    public void removeLocalSurface(Surface surface) {
        if (null != mRenderer) {
            mRenderer.removeSurface(surface);
        }
    }

    public void setLocalSurface(SurfaceTexture surfaceTexture, int width, int height) {
        if (null != mRenderer) {
            mRenderer.addSurface(width, height, surfaceTexture);
        }
    }

    public void removeLocalSurface(SurfaceTexture surfaceTexture) {
        if (null != mRenderer) {
            mRenderer.removeSurface(surfaceTexture);
        }
    }
    /**
     * Must be called after construction and before startRtmpPusher, otherwise the reporters are
     * never started for that push.
     */
    public void setQualityReportParam(String channel_id, String userid, String token, String biz, String appid, String source,String cate) {
        LogUtils.d(TAG, "setQualityReportParam 设置质量上报参数");
        mQualityParam = true;
        // The bit rate is divided by 1000 and then by 8 with integer division: 1,200,000 gives
        // 1200, then 150. The opportunity manager below gets the undivided value.
        QualityReportManager.getInstance().setParam(channel_id,userid,token,biz,appid,source,mParam.getFrameRate(),mParam.getBitRate() / 1000 / 8,cate);

        OpportunityReportManager.getInstance().setOpportunityParam(mParam.getFrameRate(),mParam.getBitRate(),
                mParam.getWidth(),mParam.getHeight(),biz,appid,source,userid,token,channel_id,cate);

        RealTimeReporter.getInstance().setParam(mContext,channel_id,userid,token,biz,appid,source,cate);
    }

    public void startRtmpPusher(String url, String channelId) {
        // The log user tag is set even when no RTMP protocol exists.
        LogUtils.setUserInfo(channelId+"--SessionLive");
        LogUtils.d(TAG, "startRtmpPusher  channelId:" + channelId);

        if (null != rtmpProtocol) {
            // The URL is set before start so the push connects to it; the same URL is passed to
            // the reporters.
            rtmpProtocol.setUrl(url);
            rtmpProtocol.start();
            if (mQualityParam) {
                QualityReportManager.getInstance().start(mContext,url,null);

                OpportunityReportManager.getInstance().start(mContext,url);

                RealTimeReporter.getInstance().start();
            }
            LogUtils.d(TAG, "startRtmpPusher  url:" + url);
        }
    }

    /**
     * Stops only the RTMP push; the reporters keep running until release.
     */
    public void stopRtmpPush() {
        if (null != rtmpProtocol) {
            rtmpProtocol.stop();
            LogUtils.d(TAG, "stopRtmpPush  ");
        }
    }

    /**
     * Starts the RTC push through the protocol built in init.
     */
    public void startRtcPush(){
        if (null != rtcProtocol) {
            rtcProtocol.start();
            LogUtils.d(TAG, "startRtcPush  ");
        }
    }

    public void stopRtcPush(){
        if (null != rtcProtocol) {
            rtcProtocol.stop();
            LogUtils.d(TAG, "stopRtcPush  ");
        }
    }

    /**
     * Forwards to addWMRTCCallback on the RTC protocol; the callback is dropped if init has not
     * run.
     */
    public void setWMRTCCallback(WMRTCCallback callback) {
        if (null != rtcProtocol) {
            rtcProtocol.addWMRTCCallback(callback);
        }
    }

    public void addRTMPCallback(RtmpCallback callback) {
        if (null != rtmpProtocol) {
            rtmpProtocol.addRTMPCallback(callback);
        }
    }

    /**
     * Passed to setCameraStatusCallback on the capture; ignored before init.
     */
    public void addCameraStatusCallback(CameraStatusCallback callback) {
        if (null != mVideoCapture) {
            mVideoCapture.setCameraStatusCallback(callback);
        }
    }

    /**
     * Passed to setAudioStatusCallback on the voice capture; ignored before init.
     */
    public void addAudioStatusCallback(AudioStatusCallback callback) {
        if (null != mVoiceCapture) {
            mVoiceCapture.setAudioStatusCallback(callback);
        }
    }

    public void setCallParameters(CallParameters param){
        if (null != rtcProtocol) {
            rtcProtocol.setCallParameters(param);
        }
    }

    public void joinRoom(Map<String, String> roomInfo){
        if (null != rtcProtocol) {
            rtcProtocol.joinRoom(roomInfo);
            // Only the map's values are logged, after the join request has been forwarded.
            LogUtils.d(TAG, "joinRoom ---> roomInfo: "+roomInfo.values());
        }
    }

    public void startRemoteAudio(Client client){
        if (null != rtcProtocol) {
            rtcProtocol.startRemoteAudio(client);
        }
    }

    public void startRemoteView(Client client, SurfaceViewRenderer remoteRender){
        if (null != rtcProtocol) {
            rtcProtocol.startRemoteView(client, remoteRender);
        }
    }

    public void startLocalView(String token){
        if (null != rtcProtocol) {
            rtcProtocol.startLocalView(token);
        }
    }

    public void exitRoom(){
        if (null != rtcProtocol) {
            rtcProtocol.exitRoom();
        }
    }

    /**
     * Passes the host's decision on a remote user's request to join to the RTC protocol.
     */
    public void agreeRemoteUserJoinRoom(Client c, boolean agree){
        if (null != rtcProtocol) {
            rtcProtocol.agreeRemoteUserJoinRoom(c, agree);
        }
    }

    /**
     * Passes the applicant's own confirmation of whether to join.
     */
    public void applicantConfirmJoinRoom(boolean isJoin){
        if (null != rtcProtocol) {
            rtcProtocol.applicantConfirmJoinRoom(isJoin);
        }
    }

    /**
     * With no RTC protocol this returns true; otherwise it returns whatever the protocol's toggle
     * reports.
     */
    public boolean onToggleMicMute(){
        if (null != rtcProtocol) {
            return rtcProtocol.onToggleMicMute();
        }
        return true;
    }

    /**
     * Configures the signalling socket and STUN servers on the RTC protocol; ignored before init.
     */
    public void configServerWithSocketURL(String socketURL, String stunServerArrayTemp){
        if (null != rtcProtocol) {
            rtcProtocol.configServerWithSocketURL(socketURL, stunServerArrayTemp);
        }
    }

    /**
     * Mirroring is turned off before switching, whichever camera is chosen; the result is false
     * when no capture exists.
     */
    public boolean switchCamera() {
        boolean front = false;
        if (null != mRenderer) {
            mRenderer.setMirror(false);
        }
        if (null != mVideoCapture) {
            front = mVideoCapture.switchCamera();
        }
        return front;
    }

    /**
     * Returns 0 when there is no capture, otherwise the capture's own state value.
     */
    public int getCameraState() {
        int status = 0;
        if (null == mVideoCapture) {
            return status;
        }
        status = mVideoCapture.getCameraState();
        return status;
    }

    /**
     * Returns 0 degrees when there is no capture.
     */
    public int getPreviewDegree() {
        int degree = 0;
        if (null == mVideoCapture) {
            return degree;
        }
        degree = mVideoCapture.getPreviewDegree();
        return degree;

    }

    public boolean isCameraFront() {
        boolean front = false;
        if (null == mVideoCapture) {
            return front;
        }
        front = mVideoCapture.isCameraFront();
        return front;

    }

    public boolean isCameraSupported() {
        boolean result = false;
        if (null == mVideoCapture) {
            return result;
        }
        result = mVideoCapture.isCameraSupported();
        return result;
    }

    public boolean isFrontCameraSupported() {
        boolean result = false;
        if (null == mVideoCapture) {
            return result;
        }
        result = mVideoCapture.isFrontCameraSupported();
        return result;
    }

    /**
     * Reports false, not a permission result, when init has not run.
     */
    public boolean checkCameraPermission() {
        boolean result = false;
        if (null == mVideoCapture) {
            return result;
        }
        result = mVideoCapture.checkCameraPermission();
        return result;
    }

    public void setVideoStabilizationEnable(boolean b) {
        if (null != mVideoCapture) {
            mVideoCapture.setVideoStabilizationEnable(b);
        }
    }

    public void autofocus() {
        if (null != mVideoCapture) {
            mVideoCapture.autofocus();
        }
    }

    /**
     * Returns false without focusing when there is no capture.
     */
    public boolean focus(Rect rect) {
        boolean result = false;
        if (null == mVideoCapture) {
            return result;
        }
        result = mVideoCapture.focus(rect);
        return result;
    }

    /**
     * The zoom value is passed on as given; compare it with getMaxZoom, which returns -1 when
     * there is no capture.
     */
    public boolean zoom(int value) {
        boolean result = false;
        if (null == mVideoCapture) {
            return result;
        }
        result = mVideoCapture.zoom(value);
        return result;
    }

    public boolean takePhoto() {
        boolean result = false;
        if (null == mVideoCapture) {
            return result;
        }
        result = mVideoCapture.takePhoto();
        return result;
    }

    /**
     * 打开Flash
     */
    public boolean openFlash() {
        boolean result = false;
        if (null == mVideoCapture) {
            return result;
        }
        result = mVideoCapture.openFlash();
        return result;
    }

    /**
     * 关闭Flash
     */
    public boolean closeFlash() {
        boolean result = false;
        if (null == mVideoCapture) {
            return result;
        }
        result = mVideoCapture.closeFlash();
        return result;
    }

    /**
     * Flash是否打开
     */
    public boolean isFlashOpen() {
        boolean result = false;
        if (null == mVideoCapture) {
            return result;
        }
        result = mVideoCapture.isFlashOpen();
        return result;
    }

    /**
     * Flash是否支持
     */
    public boolean isFlashSupported() {
        boolean result = false;
        if (null == mVideoCapture) {
            return result;
        }
        result = mVideoCapture.isFlashSupported();
        return result;
    }

    /**
     * Returns null before init or after release, so callers must check before using the camera.
     */
    public Camera getCamera() {
        Camera result = null;
        if (null == mVideoCapture) {
            return result;
        }
        result = mVideoCapture.getCamera();
        return result;
    }

    /**
     * -1 marks the no-capture case, distinct from any zoom level the capture reports.
     */
    public int getMaxZoom() {
        int result = -1;
        if (null == mVideoCapture) {
            return result;
        }
        result = mVideoCapture.getMaxZoom();
        return result;
    }

    /**
     * The step is passed straight to the capture; ignored before init.
     */
    public void setExposureCompensation(float step) {
        if (null != mVideoCapture) {
            mVideoCapture.setExposureCompensation(step);
        }
    }

    /**
     * Mirroring is applied in the renderer, not the camera, so it affects the rendered output.
     */
    public void mirror(boolean isMirror) {
        if (null != mRenderer) {
            mRenderer.setMirror(isMirror);
        }
    }

    /**
     * Any exception thrown while the renderer parses the config is swallowed and reported as
     * false, the same result as having no renderer.
     */
    public boolean loadJson(JSONObject appConfig, String srcPath) {
        boolean result = false;
        if (null == mRenderer) {
            return result;
        }
        try {
            result = mRenderer.parse(appConfig, srcPath);
        } catch (Exception e) {
            return result;
        }
        return result;
    }

    /**
     * Muting goes through the voice capture, so it affects the audio sent to both protocols.
     */
    public void setAudioMute(boolean isMute) {
        if (null != mVoiceCapture) {
            mVoiceCapture.setAudioMute(isMute);
        }
    }
}
