package com.dortefen.hrg.surveycamera;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.didiglobal.booster.instrument.ShadowToast;
import com.zenvelor.core.preview.CustomGLSurfaceView;
import com.zenvelor.core.recorder.BaseFrame;
import com.zenvelor.core.util.OpenGlUtils;
import com.zenvelor.recorder.RecorderParameters;
import com.zenvelor.recorder.wrapper.IRecorderView;
import com.zenvelor.recorder.wrapper.RecorderPresenter;
import com.dortefen.hrg.surveycamera.listener.OnPhotoUploadListener;
import com.dortefen.hrg.surveycamera.listener.OnUploadListener;
import com.dortefen.hrg.surveycamera.vo.SurveyCamParamsVo;
import com.dortefen.hrg.surveycamera.wos.WosTask;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

import io.reactivex.disposables.Disposable;

/**
 * 拍摄页：预览、拍照，照片经 WosTask 上传，结果交给 SurveyCamSDK 的全局上传监听
 */
public class SurveyCamActivity extends Activity implements IRecorderView {

    private static final String TAG = "SurveyCamActivity";

    public Dialog loadingDialog;
    private SurveyCamParamsVo mParamsVo;
    private RecorderPresenter<SurveyCamActivity> mPresenter;
    private CustomGLSurfaceView mPreview;
    private RecorderParameters mRecorderParameters;
    private Disposable mUploadDisposable;
    private boolean mTaking;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mParamsVo = (SurveyCamParamsVo) getIntent().getSerializableExtra(SurveyCamSDK.KEY_BUILDER_PARAMS);
        // Started only through SurveyCamSDK.Builder.start, which registers the SDK and passes the
        // parameters.
        if (mParamsVo == null || SurveyCamSDK.sdkConfig == null) {
            finish();
            return;
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        mPreview = new CustomGLSurfaceView(this);
        root.addView(mPreview, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Button close = new Button(this);
        close.setText("关闭");
        close.setOnClickListener(v -> cancel());
        root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        Button shutter = new Button(this);
        shutter.setText("拍照");
        shutter.setOnClickListener(v -> takePhoto());
        root.addView(shutter, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);

        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("上传中...");
        dialog.setCancelable(false);
        loadingDialog = dialog;

        mRecorderParameters = new RecorderParameters.Builder()
                .setWidth(1728).setHeight(2304).setBitRate(4000000).build();
        mPresenter = new RecorderPresenter<>(3000, 20000, getCacheDir().getAbsolutePath(), false, false);
        mPresenter.attachView(this);
        mPresenter.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mPresenter != null) {
            mPresenter.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        if (mUploadDisposable != null) {
            mUploadDisposable.dispose();
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        cancel();
    }

    private void cancel() {
        OnPhotoUploadListener listener = SurveyCamSDK.getGlobalUploadListener();
        if (listener != null) {
            listener.onCancel();
        }
        finish();
    }

    /**
     * One shot at a time: a new one starts only after the last photo failed to upload.
     */
    void takePhoto() {
        if (mTaking) {
            return;
        }
        mTaking = true;
        LogUtil2.log(TAG, "takePhoto");
        mPresenter.takenPhoto((textureId, width, height) -> {
            Bitmap bitmap = OpenGlUtils.fboToBitmap(textureId, width, height);
            runOnUiThread(() -> onPhotoReady(bitmap));
        });
    }

    void onPhotoReady(Bitmap bitmap) {
        File file = new File(getCacheDir(), "survey_" + System.currentTimeMillis() + ".jpg");
        boolean saved = false;
        if (bitmap != null) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (Exception e) {
                LogUtil2.e(TAG, "save photo", e);
            }
        }
        if (!saved) {
            mTaking = false;
            showErrTip("拍照失败，请重试");
            return;
        }
        loadingDialog.show();
        new UploadHost(this).upload(file);
    }

    void showErrTip(String msg) {
        if (SurveyCamSDK.sdkConfig != null && SurveyCamSDK.sdkConfig.needShowErrTip && msg != null) {
            ShadowToast.show(Toast.makeText(this, msg, Toast.LENGTH_SHORT));
        }
    }

    /**
     * Carries one photo's upload; the results go back through UploadSuccessTask / UploadErrorTask.
     */
    public static class UploadHost implements OnUploadListener {
        public final SurveyCamActivity activity;

        public UploadHost(SurveyCamActivity activity) {
            this.activity = activity;
        }

        void upload(File file) {
            activity.mUploadDisposable = new WosTask().upload(activity, file, new HashMap<>(), this);
        }

        @Override
        public void onSuccess(String url, File file) {
            activity.runOnUiThread(new UploadSuccessTask(this, url));
        }

        @Override
        public void onError(String msg, File file) {
            activity.mTaking = false;
            activity.showErrTip(msg);
            activity.runOnUiThread(new UploadErrorTask(this, msg));
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public RecorderParameters getRecorderParameters() {
        return mRecorderParameters;
    }

    @Override
    public CustomGLSurfaceView getPreview() {
        return mPreview;
    }

    @Override
    public void onCameraOpened(boolean success) {
        LogUtil2.log(TAG, "onCameraOpened " + success);
    }

    @Override
    public void onCameraClosed(boolean success) {
    }

    @Override
    public void onCameraPreviewed(boolean success) {
    }

    @Override
    public void onCameraSwitched(boolean success) {
    }

    @Override
    public void onFlashChanged(boolean success) {
    }

    @Override
    public void onFocused(boolean success) {
    }

    @Override
    public void onJsonLoaded(JSONObject json) {
    }

    @Override
    public void onRecordStart(int clipIndex) {
    }

    @Override
    public void onRecordingFrame(BaseFrame frame) {
    }

    @Override
    public void onRecording(int clipIndex, long length) {
    }

    @Override
    public void onRecordStop(int clipIndex) {
    }

    @Override
    public void onClipAdded(int clipIndex) {
    }

    @Override
    public void onClipDeleted(int clipIndex) {
    }

    @Override
    public void onClipStateChanged(int clipIndex, int state) {
    }

    @Override
    public void onComposeBegin() {
    }

    @Override
    public void onComposing(int progress) {
    }

    @Override
    public void onComposeFinish(String composePath) {
    }

    @Override
    public void onError(int errorCode, String msg) {
        LogUtil2.e(TAG, "recorder error " + errorCode + ": " + msg, null);
    }

    @Override
    public void onRecordingBitmap(Bitmap bitmap) {
    }
}
