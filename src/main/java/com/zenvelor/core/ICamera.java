/*
 * Declares camera control: opening and closing the device, binding a SurfaceHolder or
 * SurfaceTexture, flash, zoom, focus, exposure and photo capture, plus message codes for reporting
 * state changes.
 */
package com.zenvelor.core;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.SurfaceHolder;

public interface ICamera {

    /**
     * Codes run contiguously from 0, and MSG_END follows the highest message, so a new code goes
     * just before it and MSG_END moves up by one.
     */
    int MSG_CHECK_DISPLAY_ROTATION = 0;
    int MSG_START_PREVIEW_DONE = 1;
    int MSG_OPEN_CAMERA_DONE = 2;
    int MSG_OPEN_CAMERA_FAIL = 3;
    int MSG_CAMERA_DISABLE = 4;
    int MSG_CAMERA_CLOSED = 5;
    int MSG_FLASH_CLOSED = 6;
    int MSG_FLASH_TORCH_OPENED = 7;
    int MSG_FLASH_SINGLE_OPENED = 8;
    int MSG_FLASH_AUTO_OPENED = 9;
    int MSG_SWITCH_CAMERA_START_ANIMATION = 10;
    int MSG_SIZE_CONFIRMED = 11;
    int MSG_OPEN_CAMERA_PRE_OPEN = 12;
    int MSG_OPEN_WIDE_ANGLE_CAMERA_FAIL = 13;
    int MSG_AF_NOT_SUPPORT = 14;
    int MSG_AF_SUPPORT = 15;
    int MSG_CAMERA_SWITCH = 16;
    int MSG_TAKEPHOTO_EXIF = 17;
    int MSG_END = 18;


    void setDisplayLandscapeMode(boolean isLandscape);

    void setSurfaceHolder(SurfaceHolder holder);

    void setSurfaceTexture(SurfaceTexture texture);

    void setVideoStabilizationEnable(boolean enable);

    void release();

    boolean closeCamera();

    boolean checkCameraPermission();

    boolean openCamera(boolean useOld);

    boolean isFlashSupported();

    boolean closeFlash();

    boolean openFlash();

    /**
     * Implementations without single-shot flash inherit a false result, meaning the flash was not
     * switched on.
     */
    default boolean openFlashSingle() {
        return false;
    }

    ;

    Camera getCamera();

    int getMaxZoom();

    boolean switchCamera();

    boolean isCameraFront();

    boolean isFrontCameraSupported();

    boolean isCameraSupported();

    boolean isFlashOpen();

    boolean focus(Rect rect);

    /**
     * zoom takes a step index, while zoomF takes a scale factor.
     */
    boolean zoom(int index);

    boolean zoomF(float scale);

    void setExposureCompensation(float ev);

    boolean takePhoto();

    /**
     * Empty by default, so only implementations that need a post-capture step override it.
     */
    default void takePhotoDone() {
    }

    int getCameraState();

    void updateRefWidthAndHeight(int width, int height);

    boolean openWideAngleCamera();

    boolean closeWideAngleCamera();

    void autofocus();

    int getPreviewDegree();
}
