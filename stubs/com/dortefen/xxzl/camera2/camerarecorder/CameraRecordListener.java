// Stand-in for the GL camera recorder library's listener
// (com.dortefen.xxzl.camera2.camerarecorder.CameraRecordListener).
package com.dortefen.xxzl.camera2.camerarecorder;

public interface CameraRecordListener {
    void onGetFlashSupport(boolean flashSupport);

    void onRecordStart();

    void onRecordComplete();

    void onError(Exception exception);

    void onCameraThreadFinish();
}
