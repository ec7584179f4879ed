// Stand-in for the video kit's recorder engine (camera capture, filters and clip encoding). This
// machine has no camera or encoder: the camera reports that it did not open, recording changes
// state but captures nothing, so no clip is written and the recorded length stays 0.
package com.zenvelor.recorder;

import android.app.Activity;
import android.graphics.Rect;

import com.zenvelor.capture.ICameraPictureCallback;
import com.zenvelor.core.other.ReadOnlyList;
import com.zenvelor.core.preview.CustomGLSurfaceView;
import com.zenvelor.recorder.video.Clip;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Recorder {

    private final IRecorderListener listener;
    private final List<Clip> clips = new ArrayList<>();
    private long maxTime;
    private long minTime;
    private int recordState = 0;

    public Recorder(Activity activity, CustomGLSurfaceView preview, RecorderParameters parameters,
                    long maxTime, IRecorderListener listener) {
        this.maxTime = maxTime;
        this.listener = listener;
    }

    public boolean initialize() {
        if (listener != null) {
            listener.onInitialized();
        }
        return true;
    }

    public void updateRecorderParams(RecorderParameters parameters, boolean isFrontCamera) {
    }

    public void setMaxTime(long maxTime) {
        this.maxTime = maxTime;
    }

    public void setMinTime(long minTime) {
        this.minTime = minTime;
    }

    public boolean setEncryptionId(String encryptionId) {
        return false;
    }

    public int setRecordCustomData(Map<String, Object> extraData) {
        return 0;
    }

    public ReadOnlyList<Clip> getClips() {
        return new ReadOnlyList<>(clips);
    }

    public int getDeviceOrient() {
        return 0;
    }

    public int getMaxZoom() {
        return 0;
    }

    public void switchCamera() {
        if (listener != null) {
            listener.onCameraSwitched(false);
        }
    }

    public boolean isFlashOpen() {
        return false;
    }

    public boolean openFlash() {
        return false;
    }

    public boolean openFlashSingle() {
        return false;
    }

    public boolean closeFlash() {
        return false;
    }

    public void zoom(int value) {
    }

    public boolean zoomF(float scale) {
        return false;
    }

    public void focus(Rect rect) {
    }

    public void setExposureCompensation(float value) {
    }

    public void setDisplayLandscapeMode(boolean isLandscape) {
    }

    public void setRecordSpeed(float speed) {
    }

    public void savePhotoWithoutMirror(boolean without) {
    }

    public int getRecordState() {
        return recordState;
    }

    public long getRecordLength() {
        return 0;
    }

    public void startRecordAt(int clipIndex) {
        recordState = 1;
        if (listener != null) {
            listener.onRecordStarted(clipIndex);
        }
    }

    public void stopRecord() {
        recordState = 0;
        if (listener != null) {
            listener.onRecordStopped(clips.size());
        }
    }

    public void enableCapture(boolean enable) {
    }

    public void deleteClip(int index) {
        if (index >= 0 && index < clips.size()) {
            clips.remove(index);
            if (listener != null) {
                listener.onClipDeleted(index);
            }
        }
    }

    public void deleteClip() {
        deleteClip(clips.size() - 1);
    }

    public void takePhoto(ICameraPictureCallback callback) {
    }

    public void compose(String savePath) {
        if (listener != null) {
            listener.onError(RecorderErrorConstant.ERROR_CODE_CODEC_MANAGER_ERROR, "no encoder");
        }
    }

    public void keepClip(String savePath) {
        compose(savePath);
    }

    public void stopCompose() {
    }

    public void loadJson(JSONObject jsonObject, String relativePath) {
    }

    public boolean changeGlobalFilter(JSONObject jsonObject, boolean isPreview) {
        return false;
    }

    public boolean changeBeautyFilter(JSONObject jsonObject, boolean isPreview) {
        return false;
    }

    public boolean updateFeatureParams(String key, String value) {
        return false;
    }

    public boolean changeGlobalWatermark(JSONObject jsonObject, boolean isPreview) {
        return false;
    }

    public void openCamera(boolean isFrontCamera) {
        if (listener != null) {
            listener.onCameraOpened(false);
        }
    }

    public boolean openWideAngleCamera() {
        openCamera(false);
        return false;
    }

    public boolean closeWideAngleCamera() {
        return false;
    }

    public void closeCamera() {
        if (listener != null) {
            listener.onCameraClosed(true);
        }
    }

    public void startAudio() {
    }

    public void stopAudio() {
    }

    public void release() {
        clips.clear();
        if (listener != null) {
            listener.onReleased();
        }
    }
}
