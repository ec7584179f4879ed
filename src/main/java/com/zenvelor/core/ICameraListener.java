/*
 * Receives camera events: open, preview, close, flash, switch, focus, errors, negotiated sizes and
 * raw preview frames; optional events have empty defaults.
 */
package com.zenvelor.core;

public interface ICameraListener {

    void onCameraPreOpen();

    void onCameraOpened(boolean succeed);

    void onCameraPreviewed(boolean succeed);

    default void onTriggerTakenPhoto() {
    }

    default void onCameraParams(String params) {
    }

    ;

    void onCameraClosed(boolean succeed);

    void onTakenPhoto(byte[] data, int degree);

    default void onTakenPhotoParams(String params) {
    }

    ;

    void onFlashClosed();

    /**
     * Reports flash state as a mode code and has an empty default, alongside the deprecated
     * onFlashOpened.
     */
    default void onFlashMode(int mode) {
    }

    @Deprecated
    void onFlashOpened();

    /**
     * Raw preview bytes arrive with the camera preview size, which may differ from the size
     * reported to onPreviewSizeConfirmed.
     */
    void onPreviewFrame(byte[] data, int previewCameraWidth, int previewCameraHeight, int times, boolean skipPreview);

    void onCameraSwitched(boolean cameraFaceFront);

    void onFocusSupported(boolean focusSupported);

    void onError(int errorCode, String errorMsg);

    void onGetCameraOptimalSize(int width, int height);

    void onPreviewSizeConfirmed(int previewWidth, int previewHeight, int degree);

    void onAutoFocus(boolean b);
}
