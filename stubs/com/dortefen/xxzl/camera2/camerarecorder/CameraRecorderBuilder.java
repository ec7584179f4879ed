// Stand-in for the GL camera recorder library's builder
// (com.dortefen.xxzl.camera2.camerarecorder.CameraRecorderBuilder): keeps the listener; the sizes
// and lens are accepted for a camera that does not open here.
package com.dortefen.xxzl.camera2.camerarecorder;

import android.app.Activity;

import com.dortefen.xxzl.camera2.SampleGLView;

public class CameraRecorderBuilder {
    private CameraRecordListener listener;

    public CameraRecorderBuilder(Activity activity, SampleGLView glView) {
    }

    public CameraRecorderBuilder cameraRecordListener(CameraRecordListener listener) {
        this.listener = listener;
        return this;
    }

    public CameraRecorderBuilder videoSize(int width, int height) {
        return this;
    }

    public CameraRecorderBuilder cameraSize(int width, int height) {
        return this;
    }

    public CameraRecorderBuilder lensFacing(LensFacing lensFacing) {
        return this;
    }

    public CameraRecorder build() {
        return new CameraRecorder(listener);
    }
}
