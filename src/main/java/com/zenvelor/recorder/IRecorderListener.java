package com.zenvelor.recorder;

import android.graphics.Bitmap;

import com.zenvelor.core.recorder.BaseFrame;

import org.json.JSONObject;

/**
 * Recorder event callbacks. Every method without a default must be implemented; the four default
 * methods are optional no-ops.
 */
public interface IRecorderListener {
    void onJsonLoaded(JSONObject json);

    void onClipStateChanged(int state);

    void onClipAdded(int index);

    void onClipDeleted(int index);

    void onClipMoved(int oldIndex, int newIndex);

    void onClipDataChanged(int index, String value);

    /**
     * 合成视频开始
     */
    void onComposeBegin();

    /**
     * 合成视频完成
     */
    void onComposeFinished(String path);

    /**
     * 合成视频回调
     */
    void onComposing(int progress);

    /**
     * Start and stop report time as an int, while onRecording reports it as a long.
     */
    void onRecordStarted(int time);

    void onRecordStopped(int time);

    /**
     * 录制中回调
     *
     * @param progress 录制进度
     * @param time     已录制时间
     */
    void onRecording(int progress, long time);

    /**
     * 写入视频帧回调
     *
     * @param frame 写入的帧
     */
    void onRecordingFrame(BaseFrame frame);

    /**
     * 相机打开事件回调
     *
     * @param success 是否打开成功
     */
    void onCameraOpened(boolean success);

    /**
     * 对焦结果回调
     */

    void onFocused(boolean success);

    void onCameraPreviewSize(int width, int height);

    /**
     * 相机预览事件回调
     *
     * @param success 是否预览成功
     */
    void onCameraPreviewed(boolean success);

    void onCameraClosed(boolean success);

    void onCameraSwitched(boolean success);

    void onFlashOpened();

    void onFlashClosed();

    /**
     * 错误回调
     *
     * @param type     错误类型
     * @param errorStr 错误信息
     */
    void onError(int type, String errorStr);

    void onInitialized();

    void onReleased();

    /**
     * Called with a bitmap of recorded content, separately from onRecordingFrame.
     */
    void onRecordingBitmap(Bitmap bitmap);

    /**
     * 拍照返回
     *
     * @param data          数据
     * @param width         宽
     * @param height        高
     */
    void onTakenPhoto(byte[] data, int width, int height);

    /**
     * Default empty bodies let existing listeners compile unchanged. Override them only when flash
     * mode, focus support, photo info or camera parameters are needed.
     */
    default void onFlashMode(int flashType) {

    }

    default void onFocusSupported(boolean support) {

    }

    // 拍照完成额外信息回调
    default void onTakenPhotoParams(String info) {

    }

    // 相机创建参数回调
    default void onCameraParams(String params) {

    }

}
