package com.zenvelor.recorder.wrapper;

import android.graphics.Bitmap;

import com.zenvelor.core.mvp.IBaseView;
import com.zenvelor.core.preview.CustomGLSurfaceView;
import com.zenvelor.core.recorder.BaseFrame;
import com.zenvelor.recorder.RecorderParameters;

import org.json.JSONObject;

/**
 * Callbacks the presenter sends to the screen. The presenter calls them only while a view is
 * attached. getRecorderParameters() and getPreview() are read in onCreate, both for the permission
 * check and to build the recorder, so they must return ready objects by then. The default methods
 * may be left unimplemented. Clip callbacks carry the index of the clip in the recorder's list.
 * onError passes through the recorder's own error code and message.
 */
public interface IRecorderView extends IBaseView {

    /**
     * 录制参数
     *
     * @return
     */
    RecorderParameters getRecorderParameters();

    /**
     * 预览视图
     *
     * @return
     */
    CustomGLSurfaceView getPreview();

    /**
     * 相机开
     *
     * @param success
     */
    void onCameraOpened(boolean success);

    /**
     * 相机关
     *
     * @param success
     */
    void onCameraClosed(boolean success);

    /**
     * 相机预览
     *
     * @param success
     */
    void onCameraPreviewed(boolean success);

    /**
     * 相机参数json
     *
     * @param json
     */
    default void onCameraParams(String json){

    }

    /**
     * 切换前后置相机
     *
     * @param success
     */
    void onCameraSwitched(boolean success);

    /**
     * 闪光灯状态改变
     *
     * @param success
     */
    void onFlashChanged(boolean success);

    /**
     * 闪光灯模式
     *
     * @param mode
     */
    default void onFlashMode(int mode){

    }

    /**
     * 是否支持聚焦
     *
     * @param supported
     */
    default void onFocusSupported(boolean supported){

    }

    /**
     * 拍照参数json
     *
     * @param json
     */
    default void onTakenPhotoParams(String json) {

    }
    /**
     * 聚焦
     *
     * @param success
     */
    void onFocused(boolean success);

    /**
     * 加载json
     *
     * @param json
     */
    void onJsonLoaded(JSONObject json);

    /**
     * 录制开始
     *
     * @param clipIndex
     */
    void onRecordStart(int clipIndex);

    /**
     * 录制过程中的帧数据
     *
     * @param frame
     */
    void onRecordingFrame(BaseFrame frame);
    /**
     * 录制过程中的参数
     *
     * @param clipIndex
     * @param length
     */
    void onRecording(int clipIndex, long length);

    /**
     * 录制停止
     *
     * @param clipIndex
     */
    void onRecordStop(int clipIndex);

    /**
     * 录制片段添加
     *
     * @param clipIndex
     */
    void onClipAdded(int clipIndex);

    /**
     * 录制片段删除
     *
     * @param clipIndex
     */
    void onClipDeleted(int clipIndex);

    /**
     * 录制片段状态改变
     *
     * @param clipIndex
     * @param state
     */
    void onClipStateChanged(int clipIndex, int state);

    /**
     * 合成开始
     */
    void onComposeBegin();

    /**
     * 合成过程中
     *
     * @param progress
     */
    void onComposing(int progress);

    /**
     * 合成结束
     *
     * @param composePath
     */
    void onComposeFinish(String composePath);

    /**
     * 错误回调
     *
     * @param errorCode
     * @param msg
     */
    void onError(int errorCode, String msg);

    /**
     * 录制过程中返回bitmap
     *
     * @param bitmap
     */
    void onRecordingBitmap(Bitmap bitmap);

}
