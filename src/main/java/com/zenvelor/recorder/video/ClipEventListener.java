/*
 * Callbacks through which recording and composing report progress. They cover clip-list changes
 * addressed by index, the start, progress and stop of recording, the stages of composing, each
 * captured bitmap or camera frame, and errors given as a code and a message.
 */
package com.zenvelor.recorder.video;

import android.graphics.Bitmap;

import com.zenvelor.core.recorder.BaseFrame;

public interface ClipEventListener {

    void onComposeFinished(String path);

    void onRecordingBitmap(Bitmap bmp);
    void onClipDataChanged(int index, String path);
    void onClipAdded(int index);
    void onClipDeleted(int index);
    void onClipMoved(int index, int to);
    void onClipStateChanged(int index);

    /**
     * 开始合成
     */
    void onComposeBegin();

    /**
     * 录制开始
     */
    void onRecordStarted(int index);

    void onRecording(int index, long dur);

    /**
     * 录制暂停
     */
    void onRecordStopped(int index);

    /**
     * 开始合成首段 视频
     */
    void onComposJointBegin();
    void onComposing(int index);

    /**
     * 回调收到的camera帧数据
     */
    void onRecordingFrame(BaseFrame frame);

    /**
     * 错误
     */
    void onError(int code, String errorMsg);
}
