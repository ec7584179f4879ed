/*
 * Hosts the video edit screen: it previews a trimmed clip, lets the user pick a filter or a cover
 * frame, and then hands the result to an upload pipeline. onCreate checks free storage and memory
 * first, then builds views, attaches observers, reads the clip's metadata and creates
 * EditorVideoPresenter from an edit JSON. The presenter drives preview playback through the
 * IEditorView callbacks implemented here; the filter and cover panels report picks back through
 * their listener interfaces. On upload, exportVideo saves a cover bitmap on an IO thread and
 * passes a PublishVideoVo to ZpbPublishVideoViewModel. The view model's upload state LiveData ends
 * the screen with a result intent. The rotation-corrected mFormatWidth and mFormatHeight are
 * shared by the layout ratio, cover frames, editor parameters and export config.
 */
package com.dortefen.jobb.information.view.activity.video.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.zenvelor.core.preview.CustomGLSurfaceView;
import com.zenvelor.core.preview.SquareLayout;
import com.zenvelor.editor.EditorParameters;
import com.zenvelor.editor.ExportConfig;
import com.zenvelor.editor.wrapper.IEditorView;
import com.zenvelor.tools.ZenveLorUtils;
import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.hrg.zpwidgets.ShapeTextView;
import com.dortefen.jobb.information.R;
import com.dortefen.jobb.audit.base.RxActivity;
import com.dortefen.jobb.information.interfaces.ZpBInfoProxy;
import com.dortefen.jobb.information.interview.utils.TraceMapJsonUtil;
import com.dortefen.jobb.information.interview.view.dialog.ZPBCommonBottomDialog;
import com.dortefen.jobb.information.utils.EditorUtil;
import com.dortefen.jobb.information.utils.GalleryJsonManager;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.jobb.information.utils.ZenveLorUtil;
import com.dortefen.jobb.information.utils.rxbus.Event;
import com.dortefen.jobb.information.utils.rxbus.RxBus;
import com.dortefen.jobb.information.view.activity.video.PublishVideoManager;
import com.dortefen.jobb.information.view.activity.video.editor.EditorVideoPresenter;
import com.dortefen.jobb.information.view.activity.video.editor.commonview.EditorSelectCoverView;
import com.dortefen.jobb.information.view.activity.video.editor.commonview.EditorSelectFilterView;
import com.dortefen.jobb.information.view.activity.video.editor.commonview.Filter;
import com.dortefen.jobb.information.view.activity.video.editor.commonview.IEditorSelectCoverView;
import com.dortefen.jobb.information.view.activity.video.editor.commonview.IEditorSelectFilterView;
import com.dortefen.jobb.information.view.activity.video.editor.commonview.IEditorSelectMusicView;
import com.dortefen.jobb.information.view.activity.video.editor.commonview.Music;
import com.dortefen.jobb.information.view.activity.video.viewmodel.ZpbPublishVideoViewModel;
import com.dortefen.jobb.information.view.activity.video.vo.FileInfoVo;
import com.dortefen.jobb.information.view.activity.video.vo.PublishVideoVo;
import com.dortefen.jobb.information.view.activity.video.vo.VideoPickEditResponse;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.wmda.autobury.WmdaAgent;
import com.dortefen.zpb.platform.api.toast.ZPToast;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;

import lombok.SneakyThrows;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EditorVideoActivity extends RxActivity implements IEditorView, IEditorSelectFilterView,
        IEditorSelectMusicView, IEditorSelectCoverView {

    public static final String TAG = EditorVideoActivity.class.getSimpleName();

    /**
     * Intent extra key for the VideoPickEditResponse sent back to the caller. Success and error
     * both use RESULT_OK, so the caller must read the response state, not the result code.
     */
    public static final String SELECT_UPLOAD_VIDEO_RESULT = "select_upload_video_result";
    private ImageView mBtnBack;
    private ShapeTextView mBtnNext;

    private SquareLayout mSquareLayout;
    private CustomGLSurfaceView mGLSurfaceView;

    private EditorVideoPresenter mEditorVideoPresenter;

    private EditorSelectFilterView mEditorSelectFilterView;
    private EditorSelectCoverView mEditorSelectCoverView;


    private LinearLayout mBottomLayoutFilter, mBottomLayoutCover;
    private CheckBox mFilterCheckBox, mCoverCheckBox;
    private TextView mFilterTextView, mCoverTextView;

    private long mVideoDuration;
    private String mVideoPath;
    private String mTokenSource;
    /**
     * Set in onPause only when a presenter exists, and cleared in onResume after play(), so
     * playback restarts only after a real pause.
     */
    private boolean mIsStop;

    /**
     * The presenter's current filter, captured after the filter panel is set up and again after
     * each filter pick. It is passed to the cover panel so cover frames are built with the same
     * filter.
     */
    private Filter mFilter;

    private RelativeLayout mCoverLayout;
    private ImageView mCoverImageView;

    /**
     * Display size after applying rotation metadata, e.g. a 1920x1080 stream with rotation 90
     * gives width 1080 and height 1920. Both stay 0 if any metadata value is missing.
     */
    private int mFormatWidth, mFormatHeight;

    private RelativeLayout mLoadingLayout;
    private TextView tvLoadingText;
    private TextView tvTitle;
    /**
     * Cover picked in the cover panel. If it is still null at export, the frame at time 0 is
     * extracted and cached here, so an upload retry reuses it.
     */
    private Bitmap mCoverView;
    private ZpbPublishVideoViewModel mZpbPublishVideoViewModel;
    private String mFrom;

    private static final float DEFAULT_VOLUME_VIDEO = 0.5f;
    private static final float DEFAULT_VOLUME_MUSIC = 0.5f;

    /**
     * Read only in onAudioTrackStarted, where they are pushed to the presenter; the shown code
     * never reassigns them.
     */
    private float musicVolume = DEFAULT_VOLUME_MUSIC;
    private float videoVolume = DEFAULT_VOLUME_VIDEO;

    /**
     * Shared listener for both tab checkboxes, dispatched by view id. It fires only when a box's
     * state actually changes. So when checking cover unchecks a checked filter box, this runs
     * again with changeFilter(false), and both trace events are sent.
     */
    private CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener
            = (buttonView, isChecked) -> {
        int id = buttonView.getId();
        if (id == R.id.cb_filter) {
            changeFilter(isChecked);
            // Both tabs use the same event name and are told apart only by the "type" extra.
            ZpTrace.build(this, "videoBeautifyPage_cover_click", "zp_b_corporate_information").withEx1(TraceMapJsonUtil.createJsonString("type", "filter")).trace();
        } else if (id == R.id.cb_cover) {
            changeCover(isChecked);
            ZpTrace.build(this, "videoBeautifyPage_cover_click", "zp_b_corporate_information").withEx1(TraceMapJsonUtil.createJsonString("type", "cover")).trace();
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zpb_information_video_activity_video_editor);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // 300 * 1024 * 1024 = 314,572,800 bytes. Returning here skips all init, so the presenter
        // stays null; the null checks in onResume, onPause and onDestroy rely on this.
        if (ZenveLorUtil.sdcardAvailableSize() < 300 * 1024 * 1024) {
            ServiceProvider.getService(ZpBInfoProxy.class).showFailedToast(this, "您的存储空间不足，请尽快清理");
            finish();
            return;
        }
        // A second early exit, taken when ZenveLorUtil.tryAllocateMemory cannot allocate 10 MB.
        if (!ZenveLorUtil.tryAllocateMemory(this, 10 * 1024 * 1024)) {
            ServiceProvider.getService(ZpBInfoProxy.class).showFailedToast(this, "系统内存不够，请关闭一些闲置应用或稍后再试");
            finish();
            return;
        }
        // Order matters: initListener and initData use views found in initView, and initData calls
        // into the presenter and panels it creates itself.
        initView();
        initListener();
        initData(savedInstanceState);
        initRxBus();
        ZpTrace.build(this, "videoBeautifyPage_show", "zp_b_corporate_information").trace();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables the back and upload buttons, which exportVideo disables while an upload is
        // running.
        enableStatus(true);
        if (mEditorVideoPresenter != null) {
            mEditorVideoPresenter.onResume();
        }
        if (mIsStop) {
            if (mEditorVideoPresenter != null) {
                mEditorVideoPresenter.play();
                mIsStop = false;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mEditorVideoPresenter != null) {
            mEditorVideoPresenter.onPause();
            mIsStop = true;
        }

    }

    @Override
    protected void onDestroy() {
        // Cleanup helpers run unconditionally, whether or not an upload succeeded, before the
        // presenter is released.
        ZenveLorUtil.deleteCoverAndEditor();
        ZenveLorUtil.deleteCutterAndGallery();
        if (mEditorVideoPresenter != null) {
            mEditorVideoPresenter.onDestroy();
        }

        super.onDestroy();
    }

    private void initView() {
        mBtnBack = findViewById(R.id.head_bar_left_button);
        mBtnNext = findViewById(R.id.stv_right);
        mSquareLayout = findViewById(R.id.video_cutter_sl);
        mGLSurfaceView = findViewById(R.id.video_cutter_preview);

        mCoverImageView = findViewById(R.id.iv_cover);
        mCoverLayout = findViewById(R.id.layout_cover);
        mEditorSelectFilterView = findViewById(R.id.editor_filter_view);
        mEditorSelectCoverView = findViewById(R.id.editor_cover_view);

        mBottomLayoutFilter = findViewById(R.id.bottom_layout_filter);
        mBottomLayoutCover = findViewById(R.id.bottom_layout_cover);

        mFilterCheckBox = findViewById(R.id.cb_filter);
        mCoverCheckBox = findViewById(R.id.cb_cover);

        mFilterTextView = findViewById(R.id.text_filter);
        mCoverTextView = findViewById(R.id.text_cover);

        mBtnNext.setText("上传");
        mLoadingLayout = findViewById(R.id.layout_loading);
        // Consumes every touch, so the screen underneath cannot be used while the upload overlay
        // is showing.
        mLoadingLayout.setOnTouchListener((v, event) -> true);
        tvLoadingText = findViewById(R.id.tv_loading_text);
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("视频编辑");
    }

    /**
     * Lazily resolved on first use. ViewModelProvider scoped to this activity returns the same
     * instance on later calls.
     */
    private ZpbPublishVideoViewModel getVm() {
        if (mZpbPublishVideoViewModel == null) {
            mZpbPublishVideoViewModel = new ViewModelProvider(this).get(ZpbPublishVideoViewModel.class);
        }
        return mZpbPublishVideoViewModel;
    }

    private void initListener() {
        // Clicks go to this class's onClick override, which also forwards to RxActivity.onClick.
        mBtnBack.setOnClickListener(this);
        mBtnNext.setOnClickListener(this);
        mBottomLayoutFilter.setOnClickListener(this);
        mBottomLayoutCover.setOnClickListener(this);
        mFilterCheckBox.setOnCheckedChangeListener(mOnCheckedChangeListener);
        mCoverCheckBox.setOnCheckedChangeListener(mOnCheckedChangeListener);
        //上传结果
        getVm().getUploadState().observe(this, response -> {
            mLoadingLayout.setVisibility(View.GONE);
            if (response == null) {
                showErrorDialog();
                return;
            }
            Logger.d(TAG, "上传结束: " + response.toString());
            if (response.state == VideoPickEditResponse.SUCCESS_CODE
                    && !TextUtils.isEmpty(response.videoUrl)
                    && !TextUtils.isEmpty(response.mainFrameUrl)) {
                Intent intent = new Intent();
                intent.putExtra(SELECT_UPLOAD_VIDEO_RESULT, response);
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                callbackErrorResult();
            }
        });
        //上传进度
        getVm().getUploadProgress().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (tvLoadingText != null) {
                    tvLoadingText.setText(s);
                }
            }
        });
    }

    /**
     * Cancel and close both end the screen with an error result. Confirm calls exportVideo again,
     * which shows the overlay and restarts the whole cover-save and publish sequence.
     */
    private void showErrorDialog() {
        ZPToast.showToast("上传失败");
        new ZPBCommonBottomDialog.Builder(this)
                .setTitle("上传失败")
                .setCancelButton("返回", view -> {
                    callbackErrorResult();
                })
                .setConfirmButton("重试", view -> {
                    exportVideo();

                })
                .setCloseButtonShow(view -> {
                    callbackErrorResult();
                })
                .build()
                .show();
    }

    /**
     * Always finishes the activity. The response carries ERROR_CODE and empty URLs, under
     * RESULT_OK.
     */
    private void callbackErrorResult() {
        ZPToast.showToast("上传失败");
        Intent intent = new Intent();
        intent.putExtra(SELECT_UPLOAD_VIDEO_RESULT, new VideoPickEditResponse(VideoPickEditResponse.ERROR_CODE, "", ""));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * The edit JSON starts from a bundled default file. It is replaced by JSON generated for a
     * single clip of type 0 when generation succeeds and returns non-empty text. A parse or
     * generation exception is printed, and the default is kept.
     */
    private void initData(Bundle savedInstanceState) {
        mVideoPath = getIntent().getStringExtra("resource_cutter_video_path");
        mFrom = getIntent().getStringExtra("video_publish_from");
        mTokenSource = getIntent().getStringExtra(VideoPickerActivity.SOURCE_FROM);
        // Must run before the FileInfoVo is built, because it fills mVideoDuration. If metadata is
        // missing, the duration stays 0.
        initVideo();
        JSONObject editJson = EditorUtil.getEditorJson(mContext, "zpb_information_wbvideoapp_editor_default.json");

        FileInfoVo fileInfoVo = new FileInfoVo();
        fileInfoVo.type = 0;
        fileInfoVo.duration = mVideoDuration;
        fileInfoVo.filePath = mVideoPath;
        ArrayList<FileInfoVo> mFileInfoVos = new ArrayList<>();
        mFileInfoVos.add(fileInfoVo);

        try {
            String jsonStr = GalleryJsonManager.generateJson(mFileInfoVos, -1);
            if (!TextUtils.isEmpty(jsonStr)) {
                editJson = new JSONObject(jsonStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The view is attached before onCreate. The filter panel is initialised with the live
        // presenter, and only after that is mCurrentFilter read into mFilter.
        mEditorVideoPresenter = new EditorVideoPresenter(editJson);
        mEditorVideoPresenter.attachView(this);
        mEditorVideoPresenter.onCreate(savedInstanceState);
        mEditorSelectFilterView.setFilterViewListener(this);
        mEditorSelectFilterView.initSelectFilterView(mEditorVideoPresenter);
        mFilter = mEditorVideoPresenter.mCurrentFilter;

        mEditorSelectCoverView.setCoverViewListener(this);
        mEditorSelectCoverView.initCoverView(mVideoPath, mVideoDuration);

        // If the box starts unchecked, this goes through the listener: changeFilter(true) opens
        // the filter panel and a tab trace event is sent.
        mFilterCheckBox.setChecked(true);
    }

    /**
     * If setDataSource fails, finish() only schedules closing the activity. The return exits this
     * method, but initData continues with zero duration and size.
     */
    @SneakyThrows
    private void initVideo() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(mVideoPath);
        } catch (Exception e) {
            ServiceProvider.getService(ZpBInfoProxy.class).showCommonToast(this, "视频文件为空");
            finish();
            return;
        }
        String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        String degree = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        // When any of the four values is missing, the retriever is released and the layout ratio
        // is left unchanged.
        if (TextUtils.isEmpty(duration) || TextUtils.isEmpty(width)
                || TextUtils.isEmpty(height) || TextUtils.isEmpty(degree)) {
            retriever.release();
            return;
        }
        mVideoDuration = Long.valueOf(duration);
        int videoWidth = Integer.valueOf(width);
        int videoHeight = Integer.valueOf(height);
        int videoDegree = Integer.valueOf(degree);
        // Rotations of 90 and 270 swap width and height so later sizing uses the on-screen
        // orientation.
        if (videoDegree == 90 || videoDegree == 270) {
            mFormatWidth = videoHeight;
            mFormatHeight = videoWidth;
        } else {
            mFormatWidth = videoWidth;
            mFormatHeight = videoHeight;
        }
        // Passes height divided by width, e.g. 1920 / 1080 ≈ 1.78 for a portrait clip.
        mSquareLayout.setRatio(mFormatHeight * 1.0f / (mFormatWidth * 1.0f));
        retriever.release();
    }

    public void enableStatus(boolean isEnable) {
        mBtnNext.setEnabled(isEnable);
        mBtnBack.setEnabled(isEnable);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Checking filter also closes the cover tab and hides the cover preview. Unchecking hides only
     * the filter panel, so both panels can end up closed.
     */
    private void changeFilter(boolean isChecked) {
        if (isChecked) {
            mFilterCheckBox.setChecked(true);
            mFilterTextView.setSelected(true);
            mCoverCheckBox.setChecked(false);
            mCoverTextView.setSelected(false);
            mEditorSelectFilterView.setVisibility(View.VISIBLE);
            mCoverLayout.setVisibility(View.GONE);
        } else {
            mFilterCheckBox.setChecked(false);
            mFilterTextView.setSelected(false);
            mEditorSelectFilterView.setVisibility(View.GONE);
        }
    }

    /**
     * The preview is paused while a cover is chosen, and cover frames are built from the current
     * size and filter. Unchecking resumes playback and hides both cover views.
     */
    private void changeCover(boolean isChecked) {
        if (isChecked) {
            mEditorVideoPresenter.pause();
            mEditorSelectCoverView.initCover(mFormatWidth, mFormatHeight, mFilter);
            mCoverCheckBox.setChecked(true);
            mCoverTextView.setSelected(true);
            mFilterCheckBox.setChecked(false);
            mFilterTextView.setSelected(false);
            mEditorSelectCoverView.setVisibility(View.VISIBLE);
            mCoverLayout.setVisibility(View.VISIBLE);
        } else {
            mEditorVideoPresenter.play();
            mCoverCheckBox.setChecked(false);
            mCoverTextView.setSelected(false);
            mEditorSelectCoverView.setVisibility(View.GONE);
            mCoverLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.head_bar_left_button) {
            finish();
        } else if (id == R.id.stv_right) {
            ZpTrace.build(this, "videoBeautifyPage_save_click", "zp_b_corporate_information").trace();
            exportVideo();
        } else if (id == R.id.bottom_layout_filter) {
            mFilterCheckBox.setChecked(!mFilterCheckBox.isChecked());
        } else if (id == R.id.bottom_layout_cover) {
            mCoverCheckBox.setChecked(!mCoverCheckBox.isChecked());
        }
    }

    /**
     * Shows the overlay, stops the preview and locks the buttons, then resolves the save
     * directory. It then builds the export config, saves the cover off the main thread and starts
     * publishing.
     */
    private void exportVideo() {
        mLoadingLayout.setVisibility(View.VISIBLE);
        mEditorVideoPresenter.stop();
        enableStatus(false);
        String editorSavePath = ZenveLorUtil.getEditorSavePath(mContext);
        // With no save path, the screen finishes with an error result and the buttons stay
        // disabled.
        if (TextUtils.isEmpty(editorSavePath)) {
            ZPToast.showToast("导出失败");
            mLoadingLayout.setVisibility(View.GONE);
            callbackErrorResult();
            return;
        }
        File file = new File(editorSavePath);
        // The mkdirs result is not checked; the path is only passed on inside the export config.
        if (!file.exists()) {
            file.mkdirs();
        }
        // Uses the rotation-corrected size, a bit rate of 2,000,000 and encoder format 1. The
        // config is serialised to JSON for the publish pipeline, not exported here.
        ExportConfig exportConfig = new ExportConfig.Builder()
                .setWidth(mFormatWidth)
                .setHeight(mFormatHeight)
                .setBitRate(2000000)
                .setEncoderFormat(1)
                .setVideoSavePath(editorSavePath).build();
        // Captured on the main thread before the async step, so later preview changes do not alter
        // what gets uploaded.
        JSONObject editJson = mEditorVideoPresenter.getCurrentVideoEditJson();
        // Runs on Schedulers.io() and is delivered on the main thread. The subscription is
        // registered through RxActivity's addSubscription.
        addSubscription(Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            if (mCoverView == null) {
                mCoverView = ZenveLorUtils.getFrameAtTime(mVideoPath, 0, mFormatWidth, mFormatHeight);
            }
            subscriber.onNext(ZenveLorUtil.saveBitmap(mContext, mCoverView));
            subscriber.onCompleted();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the overlay is hidden here. The buttons stay disabled until the
                        // next onResume.
                        mLoadingLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(String bitmapUrl) {
                        String exportStr = JsonUtils.toJson(exportConfig);
                        PublishVideoVo publishVideoPageVo = new PublishVideoVo();
                        publishVideoPageVo.setVideoName(PublishVideoManager.getVideoUplaodName());
                        publishVideoPageVo.setExportConfig(exportStr);
                        publishVideoPageVo.setVideoCoverPath(bitmapUrl);
                        publishVideoPageVo.setEditJsonString(editJson.toString());
                        publishVideoPageVo.setCurrentState(PublishVideoVo.STATE.WAITING);
                        publishVideoPageVo.setDuration(mVideoDuration);
                        getVm().startPublish(publishVideoPageVo, mTokenSource);
                    }
                }));
    }

    @Override
    public CustomGLSurfaceView getPreview() {
        return mGLSurfaceView;
    }

    /**
     * The presenter receives the rotation-corrected size, so the preview renders at the clip's
     * display orientation.
     */
    @Override
    public EditorParameters getEditorParameters() {
        return new EditorParameters.Builder()
                .setWidth(mFormatWidth)
                .setHeight(mFormatHeight).build();
    }

    @Override
    public void onPlayStarted() {

    }

    @Override
    public void onPlaying(long position) {
    }

    @Override
    public void onPlayResumed() {

    }

    /**
     * Playback starts automatically as soon as the presenter reports it is prepared.
     */
    @Override
    public void onPlayPrepared() {
        if (mEditorVideoPresenter != null) {
            mEditorVideoPresenter.play();
        }

    }

    @Override
    public void onPlayPaused() {

    }

    /**
     * Seeking back to 0 on finish keeps the preview looping.
     */
    @Override
    public void onPlayFinished() {
        if (mEditorVideoPresenter != null) {
            mEditorVideoPresenter.seekTo(0, true);
        }

    }

    @Override
    public void onPlayStopped() {

    }

    /**
     * Volumes are applied when the audio track starts, which is when the presenter can accept
     * them.
     */
    @Override
    public void onAudioTrackStarted() {
        mEditorVideoPresenter.setVideoVolume(videoVolume);
        mEditorVideoPresenter.setMusicVolume(musicVolume);
    }

    @Override
    public void onExportStarted() {

    }

    @Override
    public void onExporting(int progress) {

    }

    @Override
    public void onExportCanceled() {

    }

    @Override
    public void onExportEnded(JSONObject info) {

    }

    @Override
    public void onJsonParsed(JSONObject jsonObject) {

    }

    @Override
    public void onError(int error, String msg) {

    }

    /**
     * A null bitmap leaves the current cover unchanged, but the selection event is still traced.
     */
    @Override
    public void onCoverClickView(Bitmap bitmap) {
        if (bitmap != null) {
            mCoverView = bitmap;
            mCoverImageView.setImageBitmap(bitmap);
        }
        ZpTrace.build(this, "videoBeautifyPage_coverSelect_click", "zp_b_corporate_information").trace();

    }

    /**
     * Refreshes mFilter from the presenter and calls setInitFinish(false) on the cover panel. The
     * next changeCover(true) then passes the new filter to initCover.
     */
    @Override
    public void onFilterClickView(String path, JSONObject jsonObject) {
        ZpTrace.build(this, "videoBeautifyPage_filterSelect_click", "zp_b_corporate_information").trace();
        mFilter = mEditorVideoPresenter.mCurrentFilter;
        mEditorSelectCoverView.setInitFinish(false);
    }

    @Override
    public void onMusicClickView(Music music) {

    }

    @Override
    public void onMusicVolumeChange(float volume) {

    }

    @Override
    public void onVideoVolumeChange(float volume) {

    }


    /**
     * Closes this screen when the "video_activity_destroy_event" bus event arrives on the main
     * thread. The disposable is registered with addDisposable.
     */
    private void initRxBus() {
        addDisposable(RxBus.getInstance().toObservableOnMain("video_activity_destroy_event").subscribe(new Consumer<Event>() {
            @Override
            public void accept(Event event) throws Exception {
                finish();
            }
        }));
    }

}
