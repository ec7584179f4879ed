// Stand-in for the RTC engine's outside-camera hook (org.wrtc.Camera3Event), an outside video
// library: the app's own camera implements it and the engine calls it.
package org.wrtc;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;

public interface Camera3Event {
    void onCreateSurfaceTexture(int width, int height, int rotationDegrees, SurfaceTexture surfaceTexture);

    void setICameraListener(ICameraListener cameraListener);

    boolean flashLamp();

    boolean focus(Rect rect);

    boolean zoom(int value);

    int getMaxZoom();

    void setExposureCompensation(float value);

    boolean isCameraFrontFacing();
}
