/*
 * Owns one Recorder and sits between it and an IRecorderView: user actions from the view are
 * passed to the recorder, and recorder events come back through the inner RecorderListener into
 * protected hook methods that pass them on to the view. The view must be attached before onCreate,
 * which asks for any missing camera and audio permissions and then builds and initializes the
 * recorder. onResume opens the camera (wide-angle or by the front/back flag) and starts audio.
 * onPause closes the camera, stops audio and ends a running recording. onDestroy releases the
 * recorder and detaches the view. The minimum and maximum lengths, the save path and the
 * camera-facing flag are kept here and shared by the record, compose and lifecycle methods.
 */
package com.zenvelor.recorder.wrapper;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.didiglobal.booster.instrument.ShadowToast;
import com.zenvelor.capture.ICameraPictureCallback;
import com.zenvelor.core.mvp.ABasePresenter;
import com.zenvelor.core.other.ReadOnlyList;
import com.zenvelor.core.recorder.BaseFrame;
import com.zenvelor.core.util.LogUtils;
import com.zenvelor.recorder.IRecorderListener;
import com.zenvelor.recorder.Recorder;
import com.zenvelor.recorder.video.Clip;
import com.dortefen.sdk.privacy.IPrivacyAccessApi;
import com.dortefen.sdk.privacy.PrivateAccessApiManager;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

/**
 * Presenter可以不单独出来，根据情况决定是否需要子类
 */
public class RecorderPresenter<VIEW extends IRecorderView> extends ABasePresenter<VIEW> {

    private static final String TAG = "RecorderPresenter";
    /**
     * Minimum total recorded length in milliseconds. composeClick, keepClipClick and
     * recordTooShort compare getRecordLength against it, and initRecorder hands it to the
     * recorder.
     */
    private long mMinTime = 3 * 1000; // 3s
    /**
     * Maximum total length in milliseconds. It is passed to the Recorder constructor and also
     * checked in recordClick before a new clip may start.
     */
    private long mMaxTime = 20 * 1000; // 20s
    /**
     * Safety margin in milliseconds. recordClick refuses to start a clip once the recorded length
     * is within this distance of mMaxTime.
     */
    private static final int RECORDER_MAX_TIME_VARIATION = 100; // 100ms
    /**
     * Stays null until initRecorder runs from onCreate. Methods that check it fall back to a
     * default such as false, 0, -1 or null.
     */
    private Recorder mRecorder;
    private String mSavePath = ""; // 存放地址
    /**
     * Flipped by switchCameraClick and read by onResume and updateRecorderParams. It therefore
     * decides which camera opens on the next resume.
     */
    private boolean isFrontCamera = false; // 默认是后置摄像头
    /**
     * Set only by the five-argument constructor. When true, onResume opens the wide-angle camera
     * instead of choosing by isFrontCamera.
     */
    private boolean isOpenWideCamera;
    /**
     * Passed to the permission request in initPermission. It must be set before onCreate to be
     * used.
     */
    private IPrivacyAccessApi.PermissionAccessCallback mPaaPCallback;

    /**
     * Leaves isOpenWideCamera false, so onResume opens the front or back camera.
     */
    public RecorderPresenter(long minTime, long maxTime, String savePath, boolean isFrontCamera) {
        this.mMinTime = minTime;
        this.mMaxTime = maxTime;
        this.mSavePath = savePath;
        this.isFrontCamera = isFrontCamera;
    }

    public RecorderPresenter(long minTime, long maxTime, String savePath, boolean isFrontCamera, boolean isWide) {
        this.mMinTime = minTime;
        this.mMaxTime = maxTime;
        this.mSavePath = savePath;
        this.isFrontCamera = isFrontCamera;
        this.isOpenWideCamera = isWide;
    }

    /**
     * Does nothing until both the recorder and the view exist. It sends the view's current
     * parameters together with the current camera-facing flag.
     */
    public void updateRecorderParams() {
        if (null != mRecorder && null != mView) {
            mRecorder.updateRecorderParams(mView.getRecorderParameters(), this.isFrontCamera);
        }
    }

    /**
     * Updates the presenter's copies and the recorder's values together, so recordClick and
     * composeClick use the same limits as the recorder. Call only after onCreate has created the
     * recorder.
     */
    public void updateRecTime(long minTime, long maxTime) {
        this.mMaxTime = maxTime;
        this.mMinTime = minTime;
        mRecorder.setMaxTime(maxTime);
        mRecorder.setMinTime(minTime);
    }

    /**
     * Returns false without calling the recorder when there is no recorder, when the id is null or
     * empty, or when the record state is 1.
     */
    public boolean setEncryptionId(String encryptionId) {
        if (mRecorder != null && !TextUtils.isEmpty(encryptionId) && getRecordState() != 1) {
            return mRecorder.setEncryptionId(encryptionId);
        }
        return false;
    }

    /**
     * With no recorder this returns 3. Otherwise it returns whatever code the recorder gives back.
     */
    public int setRecordCustomData(Map<String, Object> extraData) {
        if (mRecorder != null) {
            return mRecorder.setRecordCustomData(extraData);
        }
        return 3;
    }

    public Long getMaxRecTime() {
        return mMaxTime;
    }

    public Long getMinRecTime() {
        return mMinTime;
    }


    /**
     * Returns null before onCreate, so callers must handle a missing list.
     */
    public ReadOnlyList<Clip> getClips() {
        if (mRecorder != null) {
            return mRecorder.getClips();
        }
        return null;
    }

    public int getCurrentDeviceOrient() {
        if (null != mRecorder) {
            return mRecorder.getDeviceOrient();
        }
        return 0;
    }

    public int getMaxZoom() {
        if (null != mRecorder) {
            return mRecorder.getMaxZoom();
        }
        return 0;
    }

    public void switchCameraClick() {
        if (mRecorder != null) {
            mRecorder.switchCamera();
        }
        // The flag flips even when there is no recorder yet, so the next onResume opens the other
        // camera.
        isFrontCamera = !isFrontCamera;
    }

    /**
     * Chooses open or close from the recorder's current flash state and returns that call's
     * result. Both hooks below then report the change to the view.
     */
    public boolean flashClick() {
        if (mRecorder != null) {
            if (mRecorder.isFlashOpen()) {
                return mRecorder.closeFlash();
            } else {
                return mRecorder.openFlash();
            }
        }
        return false;
    }

    public boolean flashOff() {
        if (mRecorder != null) {
            return mRecorder.closeFlash();
        }
        return false;
    }

    public boolean flashTorch() {
        if (mRecorder != null) {
            return mRecorder.openFlash();
        }
        return false;
    }

    public boolean flashSingle() {
        if (mRecorder != null) {
            return mRecorder.openFlashSingle();
        }
        return false;
    }

    public boolean zoom(int value) {
        if (null != mRecorder) {
            mRecorder.zoom(value);
        }
        return false;
    }

    public boolean zoomF(float scale) {
        if (null != mRecorder) {
            return mRecorder.zoomF(scale);
        }
        return false;
    }

    public void focus(Rect rect) {
        if (null != mRecorder) {
            mRecorder.focus(rect);
        }
    }

    public void setExposureCompensation(float value) {
        if (null != mRecorder) {
            mRecorder.setExposureCompensation(value);
        }
    }

    public void setDisplayLandscapeMode(boolean isLandscape) {
        if (null != mRecorder) {
            mRecorder.setDisplayLandscapeMode(isLandscape);
        }
    }

    public void setRecorderSpeed(float speed) {
        if (null != mRecorder) {
            mRecorder.setRecordSpeed(speed);
        }
    }

    public void savePhotoWithoutMirror(boolean without) {
        if (null != mRecorder) {
            mRecorder.savePhotoWithoutMirror(without);
        }
    }
    /**
     * Returns -1 when there is no recorder, a value that none of the checks against 0 or 1 in this
     * class accept.
     */
    public int getRecordState() {
        if (null != mRecorder) {
            return mRecorder.getRecordState();
        }
        return -1;
    }

    /**
     * Uses the current clip count as the index, so the new clip goes after the last one. For
     * example, with 2 clips it starts recording at index 2.
     */
    public void recordClick() {
        if (null == mRecorder || mRecorder.getClips() == null) {
            return;
        }
        recordClick(mRecorder.getClips().size());

    }

    public void recordClick(int clipIndex) { // clipIndex为段落位置
        if (null == mRecorder) {
            return;
        }
        // Starts only in state 0 and only while the length plus the margin is below the maximum.
        // With mMaxTime 20000, a length of 19899 gives 19999 and recording starts. A length of
        // 19900 gives 20000, so nothing happens.
        if (mRecorder.getRecordState() == 0 && mRecorder.getRecordLength() + RECORDER_MAX_TIME_VARIATION < mMaxTime) {
            mRecorder.startRecordAt(clipIndex);
        }
    }

    public void enableCapture(boolean enable) {
        if (null != mRecorder) {
            mRecorder.enableCapture(enable);
        }
    }

    public void stopClick() {
        if (null == mRecorder) {
            return;
        }
        // Only state 1 leads to stopRecord. Any other state makes this a no-op.
        if (mRecorder.getRecordState() == 1) {
            mRecorder.stopRecord();
        }
    }

    public void deleteClick(int id) {
        if (null != mRecorder) {
            mRecorder.deleteClip(id);
        }
    }

    public void deleteClick() {
        if (null != mRecorder) {
            mRecorder.deleteClip();
        }
    }

    /**
     * 删除所有片段
     */
    public void deleteAllClipsClick() {
        if (null == mRecorder) {
            return;
        }
        // The count is read once before the loop, and index 0 is deleted that many times. With 3
        // clips, deleteClip(0) runs three times.
        if (mRecorder.getClips() != null) {
            int clipSize = mRecorder.getClips().size();
            for (int i = 0; i < clipSize; i++) {
                mRecorder.deleteClip(0);
            }
        }
    }

    public void takenPhoto(ICameraPictureCallback cb) {
        // Photos are taken only in record state 0. In any other state the callback is never
        // called.
        if (null != mRecorder && mRecorder.getRecordState() == 0) {
            mRecorder.takePhoto(cb);
        }
    }

    public void composeClick() {
        if (null == mRecorder || null == mView) {
            return;
        }
        // Composing needs state 0 and a total length of at least mMinTime. With mMinTime 3000, a
        // length of 2500 only shows a short toast and nothing is composed.
        if (mRecorder.getRecordState() == 0) {
            if (mRecorder.getRecordLength() >= mMinTime) {
                mRecorder.compose(mSavePath);
            } else {
                ShadowToast.show(Toast.makeText(
                        mView.getActivity(), "录制时间不足", Toast.LENGTH_SHORT));
            }
        }
    }


    public void keepClipClick() {
        if (null == mRecorder || null == mView) {
            return;
        }
        // Same state and length rule as composeClick, but it keeps the clip under mSavePath
        // instead of composing.
        if (mRecorder.getRecordState() == 0) {
            if (mRecorder.getRecordLength() >= mMinTime) {
                mRecorder.keepClip(mSavePath);
            } else {
                ShadowToast.show(Toast.makeText(
                        mView.getActivity(), "录制时间不足", Toast.LENGTH_SHORT));
            }
        }
    }

    public boolean recordTooShort() {
        // Returns true and shows a toast when the total length is below mMinTime. The view must be
        // attached, since its activity is used for the toast.
        if (mRecorder.getRecordLength() < mMinTime) {

            ShadowToast.show(Toast.makeText(
                    mView.getActivity(), "录制时间不足", Toast.LENGTH_SHORT));
            return true;
        }
        return false;
    }

    public void loadJsonClick(JSONObject jsonObject, String relativePath) {
        if (null != mRecorder) {
            mRecorder.loadJson(jsonObject, relativePath);
        }
    }

    public boolean changeGlobalFilter(JSONObject jsonObject, boolean isPreview) {
        if (null != mRecorder) {
            return mRecorder.changeGlobalFilter(jsonObject, isPreview);
        }
        return false;
    }

    public boolean changeBeautyFilter(JSONObject jsonObject, boolean isPreview) {
        if (null != mRecorder) {
            return mRecorder.changeBeautyFilter(jsonObject, isPreview);
        }
        return false;
    }

    public boolean updateFeatureParams(String key, String value) {
        if (null != mRecorder) {
            return mRecorder.updateFeatureParams(key, value);
        }
        return false;
    }

    public boolean changeGlobalWatermark(JSONObject jsonObject, boolean isPreview) {
        if (null != mRecorder) {
            return mRecorder.changeGlobalWatermark(jsonObject, isPreview);
        }
        return false;
    }

    public void setPrivacyPermissionCallback(IPrivacyAccessApi.PermissionAccessCallback callback) {
        // Read by initPermission, so it takes effect only when set before onCreate.
        this.mPaaPCallback = callback;
    }
    /**
     * 入口
     */
    @Override
    public void onCreate(Bundle data) {
        // onCreate requires attach() to have set the view. The permission request is started
        // before the recorder is built, and initRecorder runs right after it without waiting for
        // the result.
        if (mView == null) {
            throw new RuntimeException("RecorderPresenter未调用attach()方法！");
        }
        initPermission();
        initRecorder();
    }
    @Override
    public void onResume() {
        if (null != mRecorder) {
            LogUtils.i(TAG, "onResume");
            // The wide-angle flag takes priority over the front/back flag. Audio is started after
            // the camera in both cases.
            if (isOpenWideCamera) {
                mRecorder.openWideAngleCamera();
            } else {
                mRecorder.openCamera(this.isFrontCamera);
            }
            mRecorder.startAudio();
        }
    }

    @Override
    public void onPause() {

        if (null != mRecorder) {
            LogUtils.i(TAG, "onPause");
            // The camera and audio are stopped first, and a recording still in state 1 is then
            // stopped, so no clip is left running while paused.
            mRecorder.closeCamera();
            mRecorder.stopAudio();
            if (mRecorder.getRecordState() == 1) {
                mRecorder.stopRecord();
            }
        }
    }

    @Override
    public void onDestroy() {
        if (null != mRecorder) {
            LogUtils.i(TAG, "onDestroy");
            // The recorder is released before the view is detached, so hook methods running after
            // this see a null view and skip forwarding.
            mRecorder.release();
        }
        detachView();
    }

    /**
     * 供view界面使用
     */
    public void finish() {
        // Gives the view a way to run the same teardown as onDestroy.
        onDestroy();
    }

    protected void initPermission() {
        if (null == mView) {
            return;
        }
        ArrayList<String> permissionList = new ArrayList<>();
        // Camera permission is always checked. Audio permission is checked only when the view's
        // parameters do not disable audio.
        if (mView.getActivity().checkCallingOrSelfPermission(Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            LogUtils.d(TAG, "initPermission camera denied");
            permissionList.add(Manifest.permission.CAMERA);
        }
        if (!mView.getRecorderParameters().isDisableAudio()
                && mView.getActivity().checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            LogUtils.d(TAG, "initPermission audio denied");
            permissionList.add(Manifest.permission.RECORD_AUDIO);
        }
        // A request is made only when at least one permission is missing, and only if the privacy
        // access API instance is available. Otherwise no prompt appears.
        if (permissionList.size() > 0) {
            String[] s = new String[permissionList.size()];
            permissionList.toArray(s);

            IPrivacyAccessApi privacyAccessApi = PrivateAccessApiManager.Companion.getInstance().getPrivacyAccessApi();
            if (privacyAccessApi != null) {
                privacyAccessApi.requestPermission(mView.getActivity(), "为了正常使用录制功能，需要您开启权限", s, mPaaPCallback);
            }

        }
    }

    protected void initRecorder() {
        // The maximum time goes in through the constructor and the minimum through the setter.
        // Both come from the values given to this presenter.
        mRecorder = new Recorder(mView.getActivity(), mView.getPreview(),
                mView.getRecorderParameters(), mMaxTime, new RecorderListener());
        mRecorder.setMinTime(mMinTime);
        boolean init = mRecorder.initialize();
        // If initialize fails, a short toast is shown and the host activity is finished. mRecorder
        // stays assigned, so the lifecycle methods still use it.
        if (!init && null != mView) {
            ShadowToast.show(Toast.makeText(
                    mView.getActivity(), "Recorder初始化失败，页面关闭。", Toast.LENGTH_SHORT));
            mView.getActivity().finish();
        }
    }

    /**
     * Empty hook for subclasses, called through the listener once the recorder reports it has
     * initialized.
     */
    protected void onInitialized() {
    }

    /**
     * Each hook below checks the view for null before forwarding, so events that arrive after
     * detachView are dropped. Subclasses can override any of them.
     */
    protected void onCameraOpened(boolean success) {
        if (null != mView) {
            mView.onCameraOpened(success);
        }
    }

    protected void onCameraPreviewed(boolean success) {
        if (null != mView) {
            mView.onCameraPreviewed(success);
        }
    }
    protected void onCameraParams(String json) {
        if (null != mView) {
            mView.onCameraParams(json);
        }
    }

    protected void onCameraClosed(boolean success) {
        if (null != mView) {
            mView.onCameraClosed(success);
        }
    }

    protected void onCameraSwitched(boolean success) {
        if (null != mView) {
            mView.onCameraSwitched(success);
        }
    }

    protected void onFlashOpened() {
        if (null != mView) {
            mView.onFlashChanged(true);
        }
    }
    protected void onFlashMode(int mode) {
        if (null != mView) {
            mView.onFlashMode(mode);
        }
    }

    protected void onFlashClosed() {
        if (null != mView) {
            mView.onFlashChanged(false);
        }
    }

    protected void onFocusSupported(boolean support) {
        if (null != mView) {
            mView.onFocusSupported(support);
        }
    }
    protected void onTakenPhotoParams(String params) {
        if (null != mView) {
            mView.onTakenPhotoParams(params);
        }
    }
    protected void onFocused(boolean success) {
        if (null != mView) {
            mView.onFocused(success);
        }
    }

    protected void onJsonLoaded(JSONObject jsonObject) {
        if (null != mView) {
            mView.onJsonLoaded(jsonObject);
        }
    }

    protected void onRecordStarted(int clipId) {
        if (null != mView) {
            mView.onRecordStart(clipId);
        }
    }

    protected void onRecordingFrame(BaseFrame baseFrame) {
        if (null != mView) {
            mView.onRecordingFrame(baseFrame);
        }
    }
    protected void onRecording(int clipId, long addTime) {
        if (null != mView) {
            mView.onRecording(clipId, addTime);
        }
    }

    protected void onRecordStopped(int clipId) {
        if (null != mView) {
            mView.onRecordStop(clipId);
        }
    }

    protected void onClipAdded(int clipId) {
        if (null != mView) {
            mView.onClipAdded(clipId);
        }
    }

    /**
     * Clip moves are not passed on to the view unless a subclass overrides this.
     */
    protected void onClipMoved(int clipId, int index) {

    }

    protected void onClipDeleted(int clipId) {
        if (null != mView) {
            mView.onClipDeleted(clipId);
        }
    }

    /**
     * Reads the new state from the recorder's clip list, since the event carries only the id. The
     * id is forwarded only when it is below the clip count: with 2 clips, id 2 is dropped.
     */
    protected void onClipStateChanged(int clipId) {
        // 片段状态改变
        if (null != mView && mRecorder != null) {
            if (mRecorder.getClips() != null && clipId < mRecorder.getClips().size()) {
                int state = mRecorder.getClips().get(clipId).getState();
                mView.onClipStateChanged(clipId, state);
            }
        }
    }

    /**
     * Empty hook, so the extended clip data is ignored unless a subclass overrides this.
     */
    protected void onClipDataChanged(int clipId, String extendData) {
        // 片段数据改变
    }

    protected void onComposeBegin() {
        if (null != mView) {
            mView.onComposeBegin();
        }
    }

    protected void onComposing(int progress) {
        if (null != mView) {
            mView.onComposing(progress);
        }
    }

    protected void onComposeFinished(String path) {
        if (null != mView) {
            mView.onComposeFinish(path);
        }
    }

    protected void onError(int errorCode, String msg) {
        if (null != mView) {
            mView.onError(errorCode, msg);
        }
    }

    protected void onRecordingBitmap(Bitmap bitmap) {
        if (null != mView) {
            mView.onRecordingBitmap(bitmap);
        }
    }

    /**
     * 取消合成
     */
    public void stopCompose() {
        // Cancels composing and then removes every clip through deleteAllClipsClick, so the
        // recorded session is discarded.
        if (null != mRecorder) {
            mRecorder.stopCompose();
            // 删除所有片段
            deleteAllClipsClick();
        }
    }

    /**
     * Empty hook for subclasses, reached when the recorder reports it was released.
     */
    protected void onReleased() {

    }

    public boolean openWideAngleCamera() {
        // Calls the recorder directly with no null check, so it needs onCreate to have run.
        return mRecorder.openWideAngleCamera();
    }

    public boolean closeWideAngleCamera() {
        return mRecorder.closeWideAngleCamera();
    }

    /**
     * Recorder监听类
     */
    protected class RecorderListener implements IRecorderListener {

        /**
         * Each listener method forwards to the presenter hook of the same name, which lets
         * subclasses change behavior by overriding those hooks.
         */
        @Override
        public void onInitialized() {
            RecorderPresenter.this.onInitialized();
        }

        /**
         * Preview size reports are ignored.
         */
        @Override
        public void onCameraPreviewSize(int width, int height) {
        }

        @Override
        public void onCameraOpened(boolean success) {
            RecorderPresenter.this.onCameraOpened(success);
        }

        @Override
        public void onCameraClosed(boolean success) {
            RecorderPresenter.this.onCameraClosed(success);
        }

        @Override
        public void onCameraPreviewed(boolean success) {
            RecorderPresenter.this.onCameraPreviewed(success);
        }

        @Override
        public void onCameraParams(String json) {
            RecorderPresenter.this.onCameraParams(json);
        }

        @Override
        public void onCameraSwitched(boolean success) {
            RecorderPresenter.this.onCameraSwitched(success);
        }

        @Override
        public void onFlashOpened() {
            RecorderPresenter.this.onFlashOpened();
        }

        @Override
        public void onFlashMode(int mode) {
            RecorderPresenter.this.onFlashMode(mode);
        }

        @Override
        public void onFlashClosed() {
            RecorderPresenter.this.onFlashClosed();
        }

        @Override
        public void onFocused(boolean success) {
            RecorderPresenter.this.onFocused(success);
        }

        @Override
        public void onFocusSupported(boolean support) {
            RecorderPresenter.this.onFocusSupported(support);
        }

        /**
         * Photo bytes and size are ignored here. Only the photo parameters are passed on, through
         * onTakenPhotoParams.
         */
        @Override
        public void onTakenPhoto(byte[] bitmap, int w, int h) {

        }

        @Override
        public void onTakenPhotoParams(String json) {
            RecorderPresenter.this.onTakenPhotoParams(json);
        }

        @Override
        public void onJsonLoaded(JSONObject jsonObject) {
            RecorderPresenter.this.onJsonLoaded(jsonObject);
        }

        @Override
        public void onRecordStarted(int id) {
            RecorderPresenter.this.onRecordStarted(id);
        }

        @Override
        public void onRecordingFrame(BaseFrame baseFrame) {
            RecorderPresenter.this.onRecordingFrame(baseFrame);
        }

        @Override
        public void onRecording(int clipIndex, long addTime) {
            RecorderPresenter.this.onRecording(clipIndex, addTime);
        }

        @Override
        public void onRecordStopped(int id) {
            RecorderPresenter.this.onRecordStopped(id);
        }

        @Override
        public void onClipAdded(int id) {
            RecorderPresenter.this.onClipAdded(id);
        }

        @Override
        public void onClipMoved(int fromIndex, int toIndex) {
            // The from and to indexes arrive in the hook's clipId and index parameters.
            RecorderPresenter.this.onClipMoved(fromIndex, toIndex);
        }

        @Override
        public void onClipDeleted(int id) {
            RecorderPresenter.this.onClipDeleted(id);
        }

        @Override
        public void onClipStateChanged(int id) {
            RecorderPresenter.this.onClipStateChanged(id);
        }

        @Override
        public void onClipDataChanged(int id, String extendData) {
            RecorderPresenter.this.onClipDataChanged(id, extendData);
        }

        @Override
        public void onComposeBegin() {
            RecorderPresenter.this.onComposeBegin();
        }

        @Override
        public void onComposing(int progress) {
            RecorderPresenter.this.onComposing(progress);
        }

        @Override
        public void onComposeFinished(String path) {
            RecorderPresenter.this.onComposeFinished(path);
        }

        @Override
        public void onReleased() {
            RecorderPresenter.this.onReleased();
        }

        @Override
        public void onError(int errorCode, String msg) {
            RecorderPresenter.this.onError(errorCode, msg);
        }

        @Override
        public void onRecordingBitmap(Bitmap bitmap) {
            RecorderPresenter.this.onRecordingBitmap(bitmap);
        }
    }
}
