/*
 * Adapts a CameraController to the IVideoCapture interface, passing nearly every call straight
 * through. The controller reports its camera events to the inner CameraListener. That listener
 * fans each event out to the registered ICameraListener list and, for pre-open, opened, closed,
 * switched and error, also to the single CameraStatusCallback. The facing reported by those events
 * is stored, so a later open() reopens the camera last reported rather than the one passed to the
 * constructor. release() is the last call: it releases the controller and empties the listener
 * list.
 */
package com.zenvelor.pusherwrapper.sessionlive.capture.camera;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.zenvelor.capture.CameraController;
import com.zenvelor.core.ICamera;
import com.zenvelor.core.ICameraListener;
import com.zenvelor.pusherwrapper.sessionlive.capture.IVideoCapture;

import java.util.ArrayList;
import java.util.List;

public class CameraCapture implements IVideoCapture {

    /**
     * Starts as the constructor's choice and is overwritten by every opened, previewed, closed and
     * switched event. open() reads it.
     */
    private boolean isFront;
    private final ICamera mCameraController;
    private Context mContext;
    private int width;
    private int height;

    private CameraStatusCallback mCallback;

    public CameraCapture(Context context, int targetWidth, int targetHeight, boolean isFront) {
        this.mContext = context;
        this.width = targetWidth;
        this.height = targetHeight;
        this.isFront = isFront;
        // The controller gets a new CameraListener, so all of its events pass through this object.
        // The listeners field declared further down is already set here, because field
        // initialisers run before the constructor body whatever their position in the source.
        mCameraController = new CameraController(mContext, new CameraListener(), targetWidth, targetHeight, false);
    }

    @Override
    public void init() {

    }

    @Override
    public void setCameraStatusCallback(CameraStatusCallback callback) {
        mCallback =callback;
    }

    @Override
    public void open() {
        // Unlike openCamera, this drops the controller's success flag. The caller can only learn
        // the outcome through onError or through onCameraOpened arriving or not.
        mCameraController.openCamera(isFront);
    }

    @Override
    public void close() {
        mCameraController.closeCamera();
    }

    @Override
    public void release() {
        mCameraController.release();
        // If the same instance is used again after this, its listeners must be added again.
        listeners.clear();
    }

    @Override
    public void setDisplayLandscapeMode(boolean isVertical) {

    }

    @Override
    public int getMaxZoom() {
        return mCameraController.getMaxZoom();
    }

    @Override
    public void setExposureCompensation(float progress) {
        mCameraController.setExposureCompensation(progress);
    }

    @Override
    public void updateRefWidthAndHeight(int width, int height) {
        mCameraController.updateRefWidthAndHeight(width, height);
    }

    @Override
    public void setSurfaceHolder(SurfaceHolder holder) {
        mCameraController.setSurfaceHolder(holder);
    }

    @Override
    public void setSurfaceTexture(SurfaceTexture surface) {
        mCameraController.setSurfaceTexture(surface);
    }

    @Override
    public boolean openCamera(boolean toFront) {
        return mCameraController.openCamera(toFront);
    }

    @Override
    public boolean closeCamera() {
        return mCameraController.closeCamera();
    }

    @Override
    public boolean switchCamera() {
        return mCameraController.switchCamera();
    }

    @Override
    public int getCameraState() {
        return mCameraController.getCameraState();
    }

    @Override
    public int getPreviewDegree() {
        return mCameraController.getPreviewDegree();
    }

    @Override
    public boolean isCameraFront() {
        return mCameraController.isCameraFront();
    }

    @Override
    public boolean isCameraSupported() {
        return mCameraController.isCameraSupported();
    }

    @Override
    public boolean isFrontCameraSupported() {
        return mCameraController.isFrontCameraSupported();
    }

    @Override
    public boolean checkCameraPermission() {
        return mCameraController.checkCameraPermission();
    }

    @Override
    public void setVideoStabilizationEnable(boolean enable) {
        mCameraController.setVideoStabilizationEnable(enable);
    }

    @Override
    public void autofocus() {
        mCameraController.autofocus();
    }

    @Override
    public boolean focus(Rect rect) {
        return mCameraController.focus(rect);
    }

    @Override
    public boolean zoom(int distance) {
        return mCameraController.zoom(distance);
    }

    @Override
    public boolean takePhoto() {
        return mCameraController.takePhoto();
    }

    @Override
    public boolean openFlash() {
        return mCameraController.openFlash();
    }

    @Override
    public boolean closeFlash() {
        return mCameraController.closeFlash();
    }

    @Override
    public boolean isFlashOpen() {
        return mCameraController.isFlashOpen();
    }

    @Override
    public boolean isFlashSupported() {
        return mCameraController.isFlashSupported();
    }

    @Override
    public Camera getCamera() {
        return mCameraController.getCamera();
    }

    @Override
    public void config(SurfaceTexture surface) {
        // Has the same effect as setSurfaceTexture.
        mCameraController.setSurfaceTexture(surface);
    }

    /**
     * Callbacks reach listeners in registration order. Each dispatch is a for-each loop, so a
     * listener must not add or remove listeners from inside a callback, or the iteration throws
     * ConcurrentModificationException.
     */
    private List<ICameraListener> listeners = new ArrayList<>();

    @Override
    public void addCameraListener(ICameraListener listener) {
        // Null and duplicate listeners are ignored, so registering the same object twice still
        // gives one callback per event.
        if(listener != null && !listeners.contains(listener))
            listeners.add(listener);
    }

    @Override
    public void removeCameraListener(ICameraListener listener) {
        // contains and remove both compare with equals, so passing an equal but distinct object
        // removes the registered one.
        if(listener != null && listeners.contains(listener))
            listeners.remove(listener);
    }

    /**
     * Written as an inner class so it can update the outer isFront and read the current listeners
     * and mCallback when each event arrives. A callback set after an event has fired does not
     * receive that event.
     */
    class CameraListener implements ICameraListener{

        @Override
        public void onCameraPreOpen() {
            // In every event here, the list listeners hear about it before mCallback does.
            for (ICameraListener listener : listeners) {
                listener.onCameraPreOpen();
            }
            if(mCallback != null){
                mCallback.onCameraPreOpen();
            }
        }

        @Override
        public void onCameraOpened(boolean isFront) {
            CameraCapture.this.isFront = isFront;
            for (ICameraListener listener : listeners) {
                listener.onCameraOpened(isFront);
            }
            if(mCallback != null){
                mCallback.onCameraOpened(isFront);
            }

        }

        @Override
        public void onCameraPreviewed(boolean isFront) {
            // Preview, flash, focus, frame, size, photo and optimal-size events go only to the
            // list listeners, never to mCallback.
            CameraCapture.this.isFront = isFront;
            for (ICameraListener listener : listeners) {
                listener.onCameraPreviewed(isFront);
            }
        }

        @Override
        public void onCameraClosed(boolean isFront) {
            CameraCapture.this.isFront = isFront;
            for (ICameraListener listener : listeners) {
                listener.onCameraClosed(isFront);
            }

            if(mCallback != null){
                mCallback.onCameraClosed(isFront);
            }
        }

        @Override
        public void onCameraSwitched(boolean isFront) {
            CameraCapture.this.isFront = isFront;
            for (ICameraListener listener : listeners) {
                listener.onCameraSwitched(isFront);
            }
            if(mCallback != null){
                mCallback.onCameraSwitched(isFront);
            }
        }

        @Override
        public void onFlashOpened() {
            for (ICameraListener listener : listeners) {
                listener.onFlashOpened();
            }
        }

        @Override
        public void onFlashClosed() {
            for (ICameraListener listener : listeners) {
                listener.onFlashClosed();
            }
        }

        @Override
        public void onAutoFocus(boolean success) {
            for (ICameraListener listener : listeners) {
                listener.onAutoFocus(success);
            }
        }

        @Override
        public void onError(int type, String msg) {
            for (ICameraListener listener : listeners) {
                listener.onError(type, msg);
            }
            if(mCallback != null){
                mCallback.onError(type, msg);
            }
        }

        @Override
        public void onPreviewFrame(byte[] bytes, int width, int height, int degree, boolean isCameraFront) {
            // Each frame's byte array is passed as the same reference to every listener, so all of
            // them see one shared buffer.
            for (ICameraListener listener : listeners) {
                listener.onPreviewFrame(bytes, width, height, degree, isCameraFront);
            }
        }

        @Override
        public void onPreviewSizeConfirmed(int width, int height, int degree) {
            for (ICameraListener listener : listeners) {
                listener.onPreviewSizeConfirmed(width, height, degree);
            }
        }

        @Override
        public void onTakenPhoto(byte[] bytes, int degree) {
            for (ICameraListener listener : listeners) {
                listener.onTakenPhoto(bytes, degree);
            }
        }

        @Override
        public void onGetCameraOptimalSize(int cameraWidth, int cameraHeight) {
            for (ICameraListener listener : listeners) {
                listener.onGetCameraOptimalSize(cameraWidth, cameraHeight);
            }
        }
    }
}
