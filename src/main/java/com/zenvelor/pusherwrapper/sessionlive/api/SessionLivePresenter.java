/*
 * Connects a host activity's lifecycle to audio/video capture, preview and streaming, and forwards
 * every operation to one SessionLiveClient created in the constructor. bindActivityLifecycle
 * attaches a headless LifecycleFragment that calls back into this presenter: onCreate runs the
 * client's init, onDestroy releases it, and onResume/onPause start and stop capture when
 * autoControlCapture is set. Surface and TextureView listeners pass preview surfaces and their
 * sizes to the client. The isRtcPusher flag, switched by startRtcPush/stopRtcPush, decides whether
 * startCapture and stopCapture also control audio recording. In the shown code init is only called
 * from onCreate, so the activity should be bound before capture or push is used.
 */
package com.zenvelor.pusherwrapper.sessionlive.api;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;

import com.zenvelor.pusher.rtmp.util.LogUtils;
import com.zenvelor.pusherwrapper.sessionlive.api.lifecycle.LifecycleFragment;
import com.zenvelor.pusherwrapper.sessionlive.api.lifecycle.LifecycleListener;
import com.zenvelor.pusherwrapper.sessionlive.api.param.SessionLiveParam;
import com.zenvelor.pusherwrapper.sessionlive.capture.camera.CameraStatusCallback;
import com.zenvelor.pusherwrapper.sessionlive.capture.voice.AudioStatusCallback;
import com.zenvelor.pusherwrapper.sessionlive.protocol.rtmp.RtmpCallback;
import com.dortefen.wmrtc.api.CallParameters;
import com.dortefen.wmrtc.api.Client;
import com.dortefen.wmrtc.api.WMRTCCallback;

import java.util.Map;

import org.json.JSONObject;
import org.wrtc.SurfaceViewRenderer;

/**
 * 类说明：连接采集与第三方包中间件  负责1:控制采集 2：管理采集的生命周期
 */
public class SessionLivePresenter implements LifecycleListener {

    private static final String TAG = "SessionLivePresenter";
    /**
     * Tag of the headless fragment; bindActivityLifecycle looks it up to drop any fragment already
     * registered under it in that activity.
     */
    private static final String fragmentTag = "LifecycleFragment";

    /**
     * Receives every call from this presenter; assigned once in the constructor and never
     * replaced.
     */
    private final SessionLiveClient sessionLiveClient;
    /**
     * Stays null until bindActivityLifecycle runs, and permission requests need it.
     */
    private LifecycleFragment lifecycleFragment;
    /**
     * True between startRtcPush and stopRtcPush; while true, startCapture and stopCapture leave
     * audio recording alone.
     */
    private boolean isRtcPusher;
    /**
     * Application context, used only for the permission checks so the presenter does not hold on
     * to an activity.
     */
    private Context mContext;
    /**
     * Defaults to false, so capture is not started or stopped on resume/pause unless
     * setAutoControlCapture(true) is called.
     */
    private boolean autoControlCapture;


    public SessionLivePresenter(Context context, SessionLiveParam param) {
        // The client receives the context as passed in, while the presenter keeps only the
        // application context.
        mContext = context.getApplicationContext();
        sessionLiveClient = new SessionLiveClient(context, param);
    }

    /**
     * 绑定宿主Activity
     *
     * @param activity 宿主
     */
    public void bindActivityLifecycle(Activity activity) {
        boolean activityAlive = true;
        //判断宿主生命周期
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            activityAlive = !activity.isDestroyed();
        } else {
            activityAlive = !activity.isFinishing();
        }
        // A dead host gets no fragment, so no lifecycle callbacks arrive and the client is never
        // initialised or released through them.
        if (!activityAlive) {
            return;
        }

        FragmentManager fm = activity.getFragmentManager();
        Fragment fragment = fm.findFragmentByTag(fragmentTag);
        FragmentTransaction transaction = fm.beginTransaction();
        // Removing an existing fragment and adding the new one in the same transaction leaves one
        // fragment under the tag after commit.
        if (fragment != null) {
            //移除重复绑定
            LogUtils.w(TAG, "bindToActivityLifecycle fail！ 重复绑定");
            transaction.remove(fragment);
        }

        lifecycleFragment = new LifecycleFragment();
        // Set before the fragment is added so its first lifecycle callback already reaches this
        // presenter.
        lifecycleFragment.setLifecycleListener(this);
        transaction.add(lifecycleFragment, fragmentTag);
        // Allows committing after the activity saved its state, at the cost that this transaction
        // may be lost if state is restored; the fragment and its callbacks appear only once the
        // transaction executes.
        transaction.commitAllowingStateLoss();
    }


    /**
     * 是否自动控制采集状态。
     *
     * @param autoControlCapture true则Presenter会在onResume和onPause中自动调用startCapture()和stopCapture()以开始/停止采集
     */
    public void setAutoControlCapture(boolean autoControlCapture) {
        LogUtils.d(TAG, "startAutoCapture()");
        // Read on every onResume and onPause, so a change takes effect at the next of those
        // callbacks.
        this.autoControlCapture = autoControlCapture;
    }

    /**
     * 绑定Surface View 本地视频视图容器（旧Camera）
     */
    public void bindLocalSurfaceView(SurfaceView view) {
        // The surface is handed over in surfaceChanged rather than surfaceCreated, because
        // surfaceChanged carries the width and height and also fires again on each size change.
        view.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder sh) {

            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                bindLocalSurface(holder.getSurface(), width, height);
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Called while the surface still exists, so the client can stop drawing to it
                // before it goes away.
                unbindLocalSurface(holder.getSurface());
            }
        });
    }

    /**
     * 绑定TextureView 本地视频视图容器（新Camera2）
     */
    public void bindLocalSurfaceView(TextureView view) {
        // Replaces any listener already set on the view; both availability and size changes rebind
        // the texture, so the client always holds the latest size.
        view.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                bindLocalSurfaceTexture(surface, width, height);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                bindLocalSurfaceTexture(surface, width, height);
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                unbindLocalSurfaceTexture(surface);
                // Returning false tells TextureView not to release the SurfaceTexture itself after
                // this callback.
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }

    /**
     * @param surface androidSurface对象(旧Camera)
     */
    public void bindLocalSurface(Surface surface, int width, int height) {
        // The same client method is overloaded for Surface here and SurfaceTexture in
        // bindLocalSurfaceTexture.
        sessionLiveClient.setLocalSurface(surface, width, height);
        LogUtils.d(TAG, "bindLocalSurface");
    }

    public void unbindLocalSurface(Surface surface) {
        sessionLiveClient.removeLocalSurface(surface);
        LogUtils.d(TAG, "unbindLocalSurface");
    }

    /**
     * @param surfaceTexture （Camera2）
     * @param width          预览宽
     * @param height         预览高
     */
    public void bindLocalSurfaceTexture(SurfaceTexture surfaceTexture, int width, int height) {
        sessionLiveClient.setLocalSurface(surfaceTexture, width, height);
    }

    public void unbindLocalSurfaceTexture(SurfaceTexture surfaceTexture) {
        sessionLiveClient.removeLocalSurface(surfaceTexture);
    }

    // =============================================================
    //                生命周期
    //==============================================================

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The only place init is called, so it depends on the fragment from bindActivityLifecycle
        // reaching its onCreate.
        sessionLiveClient.init();
        LogUtils.d(TAG, "onCreate()");
    }

    @Override
    public void onStart() {
        LogUtils.d(TAG, "onStart()");
    }

    @Override
    public void onResume() {
        LogUtils.d(TAG, "onResume()");
        // With auto control on, each resume may trigger a permission request instead of capture if
        // permissions are missing.
        if (autoControlCapture) {
            startCapture();
        }
    }

    @Override
    public void onPause() {
        LogUtils.d(TAG, "onPause()");
        if (autoControlCapture) {
            stopCapture();
        }
    }

    @Override
    public void onStop() {
        LogUtils.d(TAG, "onStop()");
    }

    @Override
    public void onDestroy() {
        LogUtils.d(TAG, "onDestroy()");
        // Releases the client when the host activity is destroyed; the presenter is not reusable
        // afterwards in the shown code.
        sessionLiveClient.release();
    }

    // =============================================================
    //                    公共方法
    //==============================================================

    /**
     * 开始采集音视频
     */
    public void startCapture() {
        // When any of the three permissions is missing, nothing is opened and a request is made;
        // capture starts only on a later call, for example the next onResume with auto control on.
        if (checkPermissions()) {
            LogUtils.d(TAG, "checkPermissions true");
            sessionLiveClient.openCamera();
            // During RTC push the audio recorder is not started here, only the camera.
            if (!isRtcPusher) {
                sessionLiveClient.startAudioRecord();
            }
        } else {
            LogUtils.d(TAG, "checkPermissions false requestCapturePermissions");
            requestCapturePermissions();
        }
    }

    /**
     * 停止采集音视频
     */
    public void stopCapture() {
        // The camera is always closed, while audio follows the current isRtcPusher value; capture
        // started before startRtcPush therefore skips stopAudioRecord once the flag is true.
        sessionLiveClient.closeCamera();

        if (!isRtcPusher) {
            sessionLiveClient.stopAudioRecord();
        }
    }

    private void requestCapturePermissions() {
        // Without a bound activity there is no fragment to ask the user, so the request is only
        // logged.
        if (lifecycleFragment != null) {
            lifecycleFragment.requestCapturePermissions();
        } else {
            LogUtils.d(TAG, "requestCapturePermissions lifecycleFragment==null");
        }
    }

    private void setQualityReportParam(String channelId, String userId, String token, String biz, String appId,
                                       String source, String cate) {
        sessionLiveClient.setQualityReportParam(channelId, userId, token, biz, appId, source, cate);
    }

    private boolean checkPermissions() {
        // Checks camera, then audio, then external storage for this app's package; the first one
        // not granted returns false.
        PackageManager pm = mContext.getPackageManager();
        if (pm.checkPermission(Manifest.permission.CAMERA, mContext.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        if (pm.checkPermission(Manifest.permission.RECORD_AUDIO, mContext.getPackageName())
                != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        if (pm.checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, mContext.getPackageName())
                != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }

    /**
     * 采用RTMP推流
     */
    public void startRtmpPush(String url, String channelId) {
        LogUtils.d(TAG, "startRtmpPush()" + "  pushUrl：" + url + " channel_id:" + channelId);
        sessionLiveClient.startRtmpPusher(url, channelId);
    }


    public void stopRtmpPush() {
        sessionLiveClient.stopRtmpPush();
    }

    /**
     * 采用媒体推流服务推流
     *
     * @param width  ： 推流视频宽度（横屏模式下宽度大于高度）
     * @param height ： 推流视频高度
     */
    public void startRtcPush(int width, int height) {
        LogUtils.d(TAG, "startRtcPush()" + "  width：" + width + " height:" + height);

        // 目前纵向，故宽高需要兑换
        sessionLiveClient.setCallParameters(new CallParameters.Build()
                .setWidth(height)
                .setHeight(width)
                .enableQualityScaler(false)
                .setMinBitrateKbps(1200)
                .setMaxBitrateKbps(1500)
                .setStartBitrateKbps(1200)
                .build());
        sessionLiveClient.startRtcPush();
        // Set only after the client call returns, so an exception from startRtcPush leaves the
        // flag false.
        isRtcPusher = true;
    }

    public void stopRtcPush() {
        sessionLiveClient.stopRtcPush();
        // From here on startCapture and stopCapture control audio recording again.
        isRtcPusher = false;
    }

    /**
     * 控制RTC音频的是否进行推流
     *
     * @param isMute 是否静音
     */
    public void setAudioMute(boolean isMute) {
        if (null != sessionLiveClient) {
            sessionLiveClient.setAudioMute(isMute);
        }
    }

    /**
     * 设置RTC事件回调
     */
    public void setWMRTCCallback(WMRTCCallback callback) {
        sessionLiveClient.setWMRTCCallback(callback);
    }

    /**
     * 添加RTMP推流事件回调
     */
    public void addRTMPCallback(RtmpCallback callback) {
        sessionLiveClient.addRTMPCallback(callback);
    }


    /**
     * 添加相机状态回调
     */
    public void addCameraStatusCallback(CameraStatusCallback callback) {
        sessionLiveClient.addCameraStatusCallback(callback);
    }

    /**
     * 添加声音录制事件回调
     */
    public void addAudioStatusCallback(AudioStatusCallback callback) {
        sessionLiveClient.addAudioStatusCallback(callback);
    }

    /**
     * 观众加入房间
     *
     * @param roomInfo 房间信息
     */
    public void joinRoom(Map<String, String> roomInfo) {
        sessionLiveClient.joinRoom(roomInfo);
    }

    /**
     * 主持人/嘉宾通过回调获取到观众mClient后，呼叫观众启动连麦
     *
     * @param client 对应观众Client
     * @param view   该连麦者的RTC渲染视图
     */
    public void startRemoteView(Client client, SurfaceViewRenderer view) {
        sessionLiveClient.startRemoteView(client, view);
    }

    /**
     * 主持人/嘉宾可开启本端预览
     */
    public void startLocalView(String secret) {
        sessionLiveClient.startLocalView(secret);
    }

    /**
     * 主持人/嘉宾可退出房间
     */
    public void exitRoom() {
        sessionLiveClient.exitRoom();
    }

    /**
     * 呼叫端在接收到连麦请求后的处理（是否同意连麦）
     *
     * @param client  申请连麦的Client
     * @param isAgree 是否同意连麦
     */
    public void agreeRemoteUserJoinRoom(Client client, boolean isAgree) {
        sessionLiveClient.agreeRemoteUserJoinRoom(client, isAgree);
    }

    /**
     * 观众收到主持人呼叫，选择确认进入/取消进入房间
     *
     * @param isAgree 是否同意
     */
    public void applicantConfirmJoinRoom(boolean isAgree) {
        sessionLiveClient.applicantConfirmJoinRoom(isAgree);
    }

    /**
     * 主持人/嘉宾可控制RTC静音
     */
    public boolean onToggleMicMute() {
        // Returns whatever mute state the client reports after toggling.
        return sessionLiveClient.onToggleMicMute();
    }

    /**
     * 配置RTC服务器地址
     */
    public void configServerWithSocketURL(String socketURL, String turnURL) {
        sessionLiveClient.configServerWithSocketURL(socketURL, turnURL);
    }




    //提供给推流使用
    public boolean switchCamera() {
        return sessionLiveClient.switchCamera();
    }


    public int getCameraState() {
        return sessionLiveClient.getCameraState();
    }

    public int getPreviewDegree() {
        return sessionLiveClient.getPreviewDegree();
    }

    public boolean isCameraFront() {
        return sessionLiveClient.isCameraFront();
    }

    public boolean isCameraSupported() {
        return sessionLiveClient.isCameraSupported();
    }

    public boolean isFrontCameraSupported(){
        return sessionLiveClient.isFrontCameraSupported();
    }

    /**
     * 检测相机权限
     */
    public boolean checkCameraPermission() {
        return sessionLiveClient.checkCameraPermission();
    }

    public void setVideoStabilizationEnable(boolean enable){
        sessionLiveClient.setVideoStabilizationEnable(enable);
    }

    /**
     * 自动对焦
     */
    public void autofocus() {
        sessionLiveClient.autofocus();
    }

    /**
     * 点击对焦
     */
    public boolean focus(Rect rect) {
        return sessionLiveClient.focus(rect);
    }

    /**
     * @param zoom 缩放值
     * @return 是否成功
     */
    public boolean zoom(int zoom) {
        return sessionLiveClient.zoom(zoom);
    }

    /**
     * 拍照
     */
    public boolean takePhoto() {
        return sessionLiveClient.takePhoto();
    }

    /**
     * 切换闪光灯
     */
    public void flashLamp() {
        // Reads the current flash state and requests the opposite, e.g. an open flash is closed;
        // the state is queried again on each call rather than cached.
        if (sessionLiveClient.isFlashOpen()) {
            sessionLiveClient.closeFlash();
        } else {
            sessionLiveClient.openFlash();
        }
    }

    public boolean isFlashOpen() {
        return sessionLiveClient.isFlashOpen();
    }

    public boolean isFlashSupported() {
        return sessionLiveClient.isFlashSupported();
    }

    public Camera getCamera() {
        return sessionLiveClient.getCamera();
    }

    public int getMaxZoom() {
        return sessionLiveClient.getMaxZoom();
    }

    /**
     * 设置曝光补偿
     */
    public void setExposureCompensation(float value) {
        sessionLiveClient.setExposureCompensation(value);
    }

    /**
     * 设置镜像
     */
    public void mirror(boolean open) {
        sessionLiveClient.mirror(open);
    }

    /**
     * 加载贴图包
     *
     * @param json    json
     * @param assetId 贴图包
     */
    public boolean loadJson(JSONObject json, String assetId) {
        return sessionLiveClient.loadJson(json, assetId);
    }

}
