// Stand-in for the GL camera recorder library's recorder
// (com.dortefen.xxzl.camera2.camerarecorder.CameraRecorder), a camera and encoder engine. No camera
// opens on this host: start reports an error to the listener and nothing is recorded; release
// ends the camera thread.
package com.dortefen.xxzl.camera2.camerarecorder;

public class CameraRecorder {
    private final CameraRecordListener listener;

    CameraRecorder(CameraRecordListener listener) {
        this.listener = listener;
    }

    public void start(String filePath) {
        if (listener != null) {
            listener.onError(new IllegalStateException("no camera"));
        }
    }

    public void stop() {
    }

    public void release() {
        if (listener != null) {
            listener.onCameraThreadFinish();
        }
    }

    public boolean isFlashSupport() {
        return false;
    }

    public void switchFlashMode() {
    }

    public void changeAutoFocus() {
    }

    public void changeManualFocusPoint(float x, float y, int width, int height) {
    }
}
