/*
 * Drives a live-stream Pusher from an attached view's lifecycle and relays the pusher's events
 * back to that view. onCreate builds the pusher after asking for camera and microphone permission.
 * onResume, onPause and onDestroy then open, pause, resume, stop and release it according to its
 * push state. The public methods forward camera, effect, bitrate and screen-capture calls to the
 * pusher and quietly do nothing when no pusher exists. Camera facing lives in a shared flag that
 * the lifecycle methods read whenever they reopen the camera.
 */
package com.zenvelor.pusherwrapper;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;

import com.zenvelor.core.mvp.ABasePresenter;
import com.zenvelor.pusher.IPusherListener;
import com.zenvelor.pusher.Pusher;
import com.zenvelor.pusher.PusherParameters;
import com.zenvelor.pusher.report.RealTimeReporter;
import com.dortefen.sdk.privacy.IPrivacyAccessApi;
import com.dortefen.sdk.privacy.PrivateAccessApiManager;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Pusher Presenter层，
 * 可继承此基类派生出新的Presenter。
 */
public class PusherPresenter<VIEW extends IPusherView> extends ABasePresenter<VIEW> {
    protected static final String TAG = "PusherPresenter";

    /**
     * Created in initPusher during onCreate and set back to null at the end of onDestroy. The
     * forwarding methods check it first and return false or 0 when it is absent, so calls made
     * before onCreate or after onDestroy have no effect.
     */
    protected Pusher mPusher;

    /**
     * Stored before the null check in startLivePush, so the address is kept even if no pusher
     * exists yet.
     */
    protected String mUrl;

    /**
     * Camera facing passed to openCamera by onResume and onConfigurationChanged. switchCamera
     * flips it only when the pusher reports a successful switch, so a reopened camera keeps the
     * facing the user last chose.
     */
    protected boolean isFrontCamera = false;

    /**
     * 构造函数
     *
     * @param isFrontCamera 是否默认创建前置摄像头
     */
    public PusherPresenter(boolean isFrontCamera) {
        this.isFrontCamera = isFrontCamera;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initPermission and initPusher both read the activity, preview and parameters from mView,
        // so a view must be attached before onCreate runs.
        if (mView == null) {
            throw new RuntimeException("PusherPresenter未调用attach()方法！");
        }

        // The permission request is issued before the pusher is built, but its outcome is not
        // waited for here; initPusher runs right away whether or not access was granted.
        initPermission();
        initPusher();
    }

    @Override
    public void onResume() {
        if (null != mPusher) {
            // The camera and audio are reopened on every resume. The push itself is resumed only
            // from the paused state, so a push that was never started, or was stopped, stays that
            // way.
            mPusher.openCamera(isFrontCamera);
            mPusher.startAudio();
            if (Pusher.STATE_PAUSED == mPusher.getPushState()) {
                mPusher.resumePush();
            }
        }
    }

    public void onConfigurationChanged() {
        if (null != mPusher) {
            // Closing and reopening with the stored facing makes the camera pick up the new
            // configuration. Nothing happens to the push state.
            mPusher.closeCamera();
            mPusher.openCamera(isFrontCamera);
        }
    }

    /**
     * 缺省显示画面，在调用暂停推流时将会显示此图片
     * @param bitmap 推流暂停时显示的缺省图片
     */
    public void setPauseImage(Bitmap bitmap) {
        if (null != mPusher) {
            mPusher.setPauseImage(bitmap);
        }
    }

    @Override
    public void onPause() {
        if (null != mPusher) {
            // While the screen is being captured, only the camera is released; audio and the push
            // keep running in the background.
            if (mPusher.isScreenCapturing()) {
                mPusher.closeCamera();
            } else {
                mPusher.closeCamera();
                mPusher.stopAudio();

                // Only a working push is paused, which lets onResume later resume exactly what was
                // paused here.
                if (Pusher.STATE_WORKING == mPusher.getPushState()) {
                    mPusher.pausePush();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        if (null != mPusher) {
            // Each state check below reads getPushState again, so the paused branch sees the state
            // left by the working branch.
            mPusher.closeCamera();
            
            if (Pusher.STATE_WORKING == mPusher.getPushState()) {
                mPusher.stopPush();
            }

            // A paused push is resumed before it is stopped, the same order stopLivePush uses.
            if (Pusher.STATE_PAUSED == mPusher.getPushState()) {
                mPusher.resumePush();
                mPusher.stopPush();
            }

            mPusher.release();
            // Clearing the reference after release turns every later guarded call into a no-op.
            mPusher = null;
        }

        // The view is detached after the pusher is released, so listener callbacks fired during
        // teardown can still reach it; any that arrive afterwards are dropped by the null checks
        // in PusherListener.
        detachView();
    }

    /**
     * 加载美颜参数和道具配置
     *
     * @param config 美颜或道具配置参数JSON对象
     * @param type 参数类型
     */
    public void loadEffectConfig(JSONObject config, String type) {
        if (null != mPusher) {
            mPusher.loadEffectConfig(config, type);
        }
    }

    /**
     * 更换美化滤镜设置
     * @param config 需要更换的滤镜美化JSON对象
     */
    public boolean changeBeautyFilter(JSONObject config) {
        if (null != mPusher) {
            return mPusher.changeBeautyFilter(config);
        }
        return false;
    }

    /**
     * 更换全局滤镜设置
     * @param config 需要更换的全局滤镜JSON对象
     */
    public boolean changeGlobalFilter(JSONObject config) {
        if (null != mPusher) {
            return mPusher.changeGlobalFilter(config);
        }
        return false;
    }

    /**
     * 切换前、后置摄像头
     */
    public void switchCamera() {
        if (null != mPusher) {
            // The flag changes only when the pusher confirms the switch. A failed switch leaves
            // isFrontCamera matching the camera that is actually open.
            if(mPusher.switchCamera())
            {
                isFrontCamera = !isFrontCamera;
            }
        }
    }

    /**
     * 返回当前是否为前置摄像头
     */
    public boolean isCameraFront() {
        if (null != mPusher) {
            // Reads the facing from the pusher rather than from isFrontCamera, and returns false
            // when there is no pusher.
            return mPusher.isCameraFront();
        }
        return false;
    }
    
    /**
     * 聚焦到目标区域
     */
    public boolean focus(Rect focusRect) {
        if (null != mPusher) {
            return mPusher.focus(focusRect);
        }
        return false;
    }

    public boolean zoom(int factor) {
        if (null != mPusher) {
            return mPusher.zoom(factor);
        }
        return false;
    }

    public int getMaxZoom() {
        if(null != mPusher){
            return mPusher.getMaxZoom();
        }
        // 0 is returned when no pusher exists, so callers building a zoom range get an empty one.
        return 0;
    }

    /**
     * 设置曝光补偿
     *
     * @param exposureCompensation 设置曝光补偿
     */
    public void setExposureCompensation(float exposureCompensation) {
        if(null != mPusher){
            mPusher.setExposureCompensation(exposureCompensation);
        }
    }

    /**
     * 切换闪光灯开关
     */
    public void flashLamp() {
        if (null != mPusher) {
            // Toggles according to the pusher's current flash state; the result arrives through
            // onFlashOpened or onFlashClosed in PusherListener.
            if (mPusher.isFlashOpen()) {
                mPusher.closeFlash();
            } else {
                mPusher.openFlash();
            }
        }
    }

    /**
     * 镜像翻转通道
     * @param isRtmp 是否翻转推流视频
     */
    public void mirror(boolean isRtmp) {
        if (null != mPusher) {
            mPusher.mirror(isRtmp);
        }
    }

    /**
     * 设置画质监控参数
     * @param channel_id 推流路id
     * @param userid 主播id
     * @param token 上报token
     * @param biz 业务标识
     * @param appid 应用id
     * @param source 来源
     * @param cate 类别
     */
    public void setQualityParam(String channel_id,String userid,String token,String biz,String appid,String source,String cate) {
        if (null != mPusher){
            mPusher.setQualityReportParam(channel_id,userid,token,biz,appid,source,cate);
        }
    }

    /**
     * 设置cpu使用率和mem内存使用率的监听。
     * @param listener IReportCpuMemListener
     */
    public void setIReportCpuMemListener(RealTimeReporter.IReportCpuMemListener listener){
        if (null != mPusher){
            mPusher.setIReportCpuMemListener(listener);
        }
    }

    /**
     * 设置编码码率
     */
    public void setEncoderBitrate(int bitrate) {
        if (mPusher != null) {
            mPusher.setEncoderBitrate(bitrate);
        }
    }

    /**
     * 启动直播推流
     *
     * @param url 直播推流地址
     */
    public void startLivePush(String url) {
        this.mUrl = url;
        // Without a pusher the address is only remembered and no push starts.
        if (null != mPusher) {
            mPusher.startPush(url);
        }
    }

    /**
     * 设置屏幕旋转
     *
     * @param options 旋转参数
     */
    private void orientationChange(PusherParameters options) {
        if (null != mPusher) {
            mPusher.orientationChange(options);
        }
    }

    /**
     * 设置麦克风Mute
     *
     * @param isMute 是否Mute
     */
    private void setMute(boolean isMute) {
        if (null != mPusher) {
            mPusher.setMute(isMute);
        }
    }

    /**
     * 停止直播推流
     */
    public void stopLivePush() {
        if (null != mPusher) {
            // A paused push is resumed first and then stopped. A push in any other state goes
            // straight to stopPush.
            if (Pusher.STATE_PAUSED == mPusher.getPushState()) {
                mPusher.resumePush();
            }

            mPusher.stopPush();
        }
    }

    /**
     * Collects only the permissions not yet granted and requests them together through the privacy
     * access API. For example, with camera granted and audio not, items becomes {RECORD_AUDIO}. If
     * both are granted, or the API instance is null, nothing is requested.
     */
    protected void initPermission() {
        if (mView != null) {
            ArrayList<String> permissions = new ArrayList<>();
            //判断拍照权限
            if (mView.getActivity().checkCallingOrSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }
            //判断录音权限
            if (mView.getActivity().checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.RECORD_AUDIO);
            }
            if (permissions.size() > 0) {
                // Converts the list to the String array that requestPermission takes, sized to the
                // number of missing permissions.
                String[] items = new String[permissions.size()];
                permissions.toArray(items);
                IPrivacyAccessApi api = PrivateAccessApiManager.Companion.getInstance().getPrivacyAccessApi();
                if (api != null) {
                    api.requestPermission(mView.getActivity(), null, items, null);
                }
            }
        }
    }

    protected void initPusher() {
        //初始化并设置监听回调
        mPusher = new Pusher(mView.getActivity(), mView.getPreView(), mView.getPusherParameters(), new PusherListener());
        mPusher.initialize();
    }

    /**
     * 开启录屏
     */
    public void prepareScreenCapture() {
        if (null != mPusher) {
            // The activity is handed over so the pusher can start the capture request. The outcome
            // comes back through onActivityResult.
            mPusher.prepareScreenCapture(mView.getActivity());
        }
    }

    /**
     * 结束录屏
     */
    public void stopScreenCapture() {
        if (null != mPusher) {
            mPusher.stopScreenCapture();
        }
    }

    /**
     * 请求录屏权限回调
     *
     * @param requestCode 请求码
     * @param resultCode 返回码
     * @param data 返回数据intent
     */
    public void onActivityResult(int requestCode, final int resultCode, final Intent data){
        // Results are forwarded only on Android 5.0 (API 21) and above; on older versions they are
        // ignored.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            mPusher.onActivityResult(requestCode,resultCode,data);
        }
    }

    /**
     * Inner class, so it reads the presenter's current mView on each callback. Every forwarding
     * callback checks it for null, which drops events that arrive after detachView. onInitialized
     * and onReleased do nothing.
     */
    protected class PusherListener implements IPusherListener {

        @Override
        public void onInitialized() {
        }

        @Override
        public void onReleased() {
        }

        @Override
        public void onCameraOpened(boolean foreground) {
            if(null != mView){
                mView.onCameraOpened(foreground);
            }
        }

        @Override
        public void onCameraPreviewed(boolean foreground) {
            if(null != mView){
                mView.onCameraPreviewed(foreground);
            }
        }

        @Override
        public void onCameraClosed(boolean foreground) {
            if(null != mView){
                mView.onCameraClosed(foreground);
            }
        }

        @Override
        public void onCameraSwitched(boolean foreground) {
            if(null != mView){
                mView.onCameraSwitched(foreground);
            }
        }

        /**
         * Flash open and close events are folded into one view callback, onFlashChanged, with true
         * for opened.
         */
        @Override
        public void onFlashOpened() {
            if(null != mView){
                mView.onFlashChanged(true);
            }
        }

        /**
         * Reports false to the same view callback that onFlashOpened uses.
         */
        @Override
        public void onFlashClosed() {
            if(null != mView){
                mView.onFlashChanged(false);
            }
        }

        @Override
        public void onFocused(boolean success) {
            if(null != mView){
                mView.onFocused(success);
            }
        }

        @Override
        public void onEffectLoaded(JSONObject json) {
            if(null != mView){
                mView.onEffectLoaded(json);
            }
        }

        @Override
        public void onPushStarted() {
            if(null != mView){
                mView.onPushStarted();
            }
        }

        @Override
        public void onPushPaused() {
            if(null != mView){
                mView.onPushPaused();
            }
        }

        @Override
        public void onPushResumed() {
            if(null != mView){
                mView.onPushResumed();
            }
        }

        @Override
        public void onPushStopped() {
            if(null != mView){
                mView.onPushStopped();
            }
        }

        @Override
        public void onError(int errCode, String errMsg) {
            if(null != mView){
                mView.onError(errCode,errMsg);
            }
        }

        @Override
        public void onDisconnect() {
            if(null != mView){
                mView.onDisconnect();
            }
        }

        @Override
        public void onReconnect(String info) {
            if(null != mView){
                mView.onReconnect(info);
            }
        }

        @Override
        public void onRtmpConnecting(String info) {
            if(null != mView){
                mView.onRtmpConnecting(info);
            }
        }

        @Override
        public void onRtmpConnected(String info) {
            if(null != mView){
                mView.onRtmpConnected(info);
            }
        }

        @Override
        public void onRtmpStopped(String info) {
            if(null != mView){
                mView.onRtmpStopped(info);
            }
        }

        @Override
        public void onRtmpError(int errCode) {
            if(null != mView){
                mView.onRtmpError(errCode);
            }
        }

        @Override
        public void onRtmpDisconnect(String info) {
            if(null != mView){
                mView.onRtmpDisconnect(info);
            }
        }

        @Override
        public void onRecordError(int errCode, String errMsg) {
            if(null != mView){
                mView.onRecordError(errCode,errMsg);
            }
        }

        @Override
        public void onBitrateChanged(int bps) {
            if(null != mView){
                mView.onBitrateChanged(bps);
            }
        }

        @Override
        public void onCollectUpBitrateListener(long upBitrate) {
            if(null != mView){
                mView.onCollectUpBitrateListener(upBitrate);
            }
        }

        /**
         * The frame-rate count is passed through unchanged.
         */
        @Override
        public void onCollectFPSListener(int CollectFPS) {
            if(null != mView){
                mView.onCollectFPSListener(CollectFPS);
            }
        }

        @Override
        public void onScreenCaptureOpened() {
            if(null != mView){
                mView.onScreenCaptureOpened();
            }
        }

        @Override
        public void onScreenCaptureClosed() {
            if(null != mView){
                mView.onScreenCaptureClosed();
            }
        }

        @Override
        public void onScreenCapturePrepare() {
            if(null != mView){
                mView.onScreenCapturePrepare();
            }
        }

        /**
         * Fired when screen capture is not granted. The view is told, and the presenter's own
         * state is left unchanged.
         */
        @Override
        public void onScreenCaptureRefused() {
            if(null != mView){
                mView.onScreenCaptureRefused();
            }
        }
    }
}
