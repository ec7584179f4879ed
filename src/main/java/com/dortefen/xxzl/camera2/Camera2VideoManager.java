/*
 * Runs camera preview and video recording inside a host FrameLayout, tied to the page lifecycle:
 * onResume binds the container and builds a SampleGLView plus a CameraRecorder, and onPause tears
 * both down. Recording writes to a caller-given file and reports through Camera2VideoCallBack once
 * that file exists on disk. Switching lens releases the camera and sets toggleClick, and the
 * recorder's thread-finish handler then rebuilds the camera on the UI thread with the new lens.
 * The container is held weakly and bound only once, so later onResume calls reuse the first
 * FrameLayout while it is still reachable.
 */
package com.dortefen.xxzl.camera2;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.dortefen.xxzl.camera2.camerarecorder.CameraRecordListener;
import com.dortefen.xxzl.camera2.camerarecorder.CameraRecorder;
import com.dortefen.xxzl.camera2.camerarecorder.CameraRecorderBuilder;
import com.dortefen.xxzl.camera2.camerarecorder.LensFacing;
import com.dortefen.xxzl.camera2.port.Camera2VideoCallBack;
import com.dortefen.xxzl.camera2.utils.LogUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

public class Camera2VideoManager {

    private CameraRecorder cameraRecorder;// 相机录制线程
    private WeakReference<FrameLayout> weakReference;//容器引用
    private SampleGLView sampleGLView;//显示载体
    /**
     * Starts as BACK and may be replaced from Camera2Config in the constructor; switchCamera flips
     * it and the next setUpCamera passes it to the builder.
     */
    private LensFacing lensFacing = LensFacing.BACK;//当前摄像头
    /**
     * Preview size handed to the builder; unlike the video size it is never taken from
     * Camera2Config.
     */
    private int cameraWidth = 720;
    private int cameraHeight = 1280;
    /**
     * Recorded size, overwritten from Camera2Config only when both configured width and height
     * differ from -1.
     */
    private int videoWidth = 720;
    private int videoHeight = 1280;
    //切换摄像头标记
    private boolean toggleClick = false;
    //录像文件
    private File filepath;
    //录像回调
    private Camera2VideoCallBack camera2VideoCallBack;

    /**
     * Configuration is read once here, so later changes to Camera2Config do not reach this
     * instance.
     */
    public Camera2VideoManager() {
        //读取配置
        if (Camera2Config.getVideoWidth() != -1 && Camera2Config.getVideoHeight() != -1) {
            videoWidth = Camera2Config.getVideoWidth();
            videoHeight = Camera2Config.getVideoHeight();
        }
        // A value other than -1, 0 or 1 leaves the BACK default in place.
        if (Camera2Config.getVideoLensDirection() != -1) {
            if (Camera2Config.getVideoLensDirection() == 0) {
                lensFacing = LensFacing.FRONT;
            }
            if (Camera2Config.getVideoLensDirection() == 1) {
                lensFacing = LensFacing.BACK;
            }
        }
    }

    /**
     * 页面onResume触发
     */
    public void onResume(View view) {
        LogUtils.loge("\u76f8\u673a\u751f\u547d\u5468\u671f\u7ed1\u5b9a\uff1a onResume");
        // The view must be a FrameLayout for the cast; while a container is already bound and
        // reachable, this argument is not stored.
        setWeakReference((FrameLayout) view);
        setUpCamera();//启动相机
    }

    /**
     * 页面onPause触发
     */
    public void onPause() {
        LogUtils.loge("\u76f8\u673a\u751f\u547d\u5468\u671f\u7ed1\u5b9a\uff1a onPause");
        releaseCamera();//关闭相机
    }


    /**
     * 录像开始
     */
    public void startRecording(File filepath, Camera2VideoCallBack camera2VideoCallBack) {
        LogUtils.loge("\u5f55\u50cf\u5f00\u59cb");
        //录像文件
        this.filepath = filepath;
        // Requires cameraRecorder to exist, meaning onResume has run since the last release.
        cameraRecorder.start(filepath.getAbsolutePath());
        // The listener handlers built in setUpCamera read this field when they fire, so the most
        // recently passed callback receives the result.
        this.camera2VideoCallBack = camera2VideoCallBack;
    }

    /**
     * 录像结束
     */
    public void stopRecording() {
        LogUtils.loge("\u5f55\u50cf\u505c\u6b62");
        cameraRecorder.stop();
    }

    /**
     * 切换摄像头
     */
    public void switchCamera() {
        LogUtils.loge("\u955c\u5934\u5207\u6362");
        // Release comes first; the rebuild with the flipped lens happens in onCameraThreadFinish,
        // which checks the toggleClick flag set below.
        releaseCamera();
        if (lensFacing == LensFacing.BACK) {
            lensFacing = LensFacing.FRONT;
        } else {
            lensFacing = LensFacing.BACK;
        }
        toggleClick = true;
    }

    /**
     * 切换闪光灯模式
     *
     * @param flag 仅用于日志输出
     */
    public void setFlashlight(int flag) {
        LogUtils.loge("\u95ea\u5149\u706f\u8bbe\u7f6e\uff1a" + flag);

        // Does nothing before onResume, after a release, or when the recorder reports no flash;
        // otherwise calls switchFlashMode and then changeAutoFocus.
        if (cameraRecorder != null && cameraRecorder.isFlashSupport()) {
            cameraRecorder.switchFlashMode();
            cameraRecorder.changeAutoFocus();
        }
    }



    /**
     * 关闭所有相机相关
     */
    private void releaseCamera() {
        // The view is paused before the recorder is stopped and released, and is removed from the
        // container only after that.
        if (sampleGLView != null) {
            sampleGLView.onPause();
        }

        if (cameraRecorder != null) {
            cameraRecorder.stop();
            cameraRecorder.release();
            // Nulling the field turns later setFlashlight and touch-focus calls into no-ops until
            // setUpCamera runs again.
            cameraRecorder = null;
        }

        if (sampleGLView != null) {
            getFrameLayout().removeView(sampleGLView);
            sampleGLView = null;
        }
    }

    private void setUpCamera() {
        // The view is created first because the builder below receives sampleGLView.
        setUpCameraView(getFrameLayout());//相机界面初始化
        //相机录像线程实例化
        cameraRecorder = new CameraRecorderBuilder(getFrameLayoutContext(), sampleGLView)
                .cameraRecordListener(new CameraRecordListener() {
                    @Override
                    public void onGetFlashSupport(boolean flashSupport) {

                    }

                    @Override
                    public void onRecordStart() {

                    }

                    @Override
                    public void onRecordComplete() {
                        // One-element array so the anonymous TimerTask can change a counter
                        // captured from this method.
                        final int[] scanTimes = {0};
                        // java.util.Timer runs the task on its own background thread, so the
                        // callback is invoked off the UI thread.
                        final Timer timer = new Timer();
                        //每50毫秒检查一次录像文件，最多约2秒
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                LogUtils.loge("\u5ef6\u8fdf\u83b7\u53d6\u65f6\u95f4" + scanTimes[0] * 50 + "\u6beb\u79d2");
                                // Runs start at 0 ms and repeat every 50 ms; the file is tested at
                                // runs 0 through 39 (0 to 1950 ms), and the run with scanTimes 40,
                                // at about 2000 ms, reports failure instead.
                                if (scanTimes[0] >= 40) {
                                    //錄像可能有問題
                                    timer.cancel();
                                    if (camera2VideoCallBack != null) {
                                        // Code -1 marks this timeout, while onError below reports
                                        // with code 0.
                                        camera2VideoCallBack.failure(-1, "\u83b7\u53d6\u7167\u7247\u5931\u8d25");
                                    }
                                    return;
                                }
                                // Only existence is tested; once found, cancel stops further runs
                                // even though the counter is still incremented below.
                                if (filepath.exists()) {
                                    LogUtils.loge("\u6587\u4ef6\u83b7\u53d6\u6210\u529f");
                                    timer.cancel();
                                    if (camera2VideoCallBack != null) {
                                        camera2VideoCallBack.success(filepath.getAbsolutePath());
                                    }
                                }
                                scanTimes[0]++;
                            }
                        }, 0, 50);
                    }

                    @Override
                    public void onError(Exception exception) {
                        if (camera2VideoCallBack != null) {
                            // Code 0 separates recorder errors from the -1 timeout in
                            // onRecordComplete.
                            camera2VideoCallBack.failure(0, exception.toString());
                        }
                    }

                    @Override
                    public void onCameraThreadFinish() {
                        // Only switchCamera sets the flag, so a release from onPause ends here
                        // without a rebuild.
                        if (toggleClick) {//切换镜头？镜头切换会执行这里
                            // runOnUiThread needs the Activity, which getFrameLayoutContext takes
                            // from the container's context; setUpCamera changes views and so runs
                            // on the main thread.
                            getFrameLayoutContext().runOnUiThread(()->{

                                setUpCamera();//需要切回主线程
                            });

                        }
                        // Cleared after every thread finish, so the rebuilt camera's own finish
                        // causes no further rebuild unless switchCamera runs again.
                        toggleClick = false;
                    }


                })
                .videoSize(videoWidth, videoHeight)//录像宽高
                .cameraSize(cameraWidth, cameraHeight)//相机宽高
                .lensFacing(lensFacing)//前后置
                .build();
    }

    private void setUpCameraView(FrameLayout cameraLayout) {
        // Removes every child of the container, not only an earlier SampleGLView.
        cameraLayout.removeAllViews();//转场（切镜头、关闭暂停）的时候清理界面
        sampleGLView = null;
        //相机界面
        sampleGLView = new SampleGLView(cameraLayout.getContext());
        //相机界面的触点监听 可以修正焦点
        sampleGLView.setTouchListener((event, width, height) -> {
            if (cameraRecorder == null) {
                return;
            }
            cameraRecorder.changeManualFocusPoint(event.getX(), event.getY(), width, height);
        });
        cameraLayout.addView(sampleGLView);
    }

    /**
     * 绑定相机容器（已绑定时不替换）
     */
    public void setWeakReference(FrameLayout cameraLayout) {
        // A new container is bound only when none is held or the earlier one has been collected.
        if (getFrameLayout() == null) {
            weakReference = new WeakReference<FrameLayout>(cameraLayout);
        }
    }

    /**
     * 获取父组件
     */
    protected FrameLayout getFrameLayout() {
        //通过弱引用拿到实际view
        return weakReference != null ? weakReference.get() : null;
    }

    /**
     * 获取activity
     */
    protected Activity getFrameLayoutContext() {
        // Requires a bound container whose context is an Activity.
        return (Activity) getFrameLayout().getContext();
    }
}
