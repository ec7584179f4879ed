/*
 * Shows a picked video in a GL preview above a strip of thumbnails and a two-handle range bar,
 * lets the user choose a span, then exports that span and hands it to EditorVideoActivity.
 * onCreate checks free storage and memory, then builds the views and loads a default editor JSON
 * whose first video resource points at the picked file. That JSON goes to a CutVideoPresenter,
 * which plays into the preview and reports back through the IEditorView callbacks. Each handle
 * drag or strip scroll is written into the first timeline stage as start_point and length before
 * the presenter reloads the JSON. Pressing next exports the selection at the video's upright size,
 * and onExportEnded either opens the next screen or re-enables the buttons.
 */
package com.dortefen.jobb.information.view.activity.video.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvelor.core.preview.CustomGLSurfaceView;
import com.zenvelor.core.preview.SquareLayout;
import com.zenvelor.core.util.JsonUtil;
import com.zenvelor.editor.EditorParameters;
import com.zenvelor.editor.ExportConfig;
import com.zenvelor.editor.wrapper.IEditorView;
import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.hrg.utils.ui.ScreenUtils;
import com.dortefen.hrg.zpwidgets.ShapeTextView;
import com.dortefen.jobb.information.R;
import com.dortefen.jobb.audit.base.RxActivity;
import com.dortefen.jobb.information.interfaces.ZpBInfoProxy;
import com.dortefen.jobb.information.utils.EditorUtil;
import com.dortefen.jobb.information.utils.ZenveLorUtil;
import com.dortefen.jobb.information.utils.rxbus.Event;
import com.dortefen.jobb.information.utils.rxbus.RxBus;
import com.dortefen.jobb.information.view.activity.video.adapter.VideoThumbAdapter;
import com.dortefen.jobb.information.view.activity.video.editor.CutVideoPresenter;
import com.dortefen.jobb.information.view.activity.video.editor.commonview.RangeSeekBarView;
import com.dortefen.jobb.information.view.widgets.SpacesItemWithCountDecoration;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.wmda.autobury.WmdaAgent;

import io.reactivex.functions.Consumer;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CutVideoActivity extends RxActivity implements IEditorView {


    /**
     * Base width for the aspect calculation in initVideo; getHeight scales it by the video's
     * height-to-width ratio.
     */
    private static final int DEFAULT_WIDTH_VIDEO = 540;
    private static final int DEFAULT_HEIGHT_VIDEO = 360;
    private String mFrom;
    private String mVideoPath;
    private String mCutterTime;
    private RecyclerView mCutterRecycleView;
    private RangeSeekBarView mRangeSeekBarView;
    private LinearLayout mCutterSeekBarLayout;
    private TextView mTextViewCutTime;
    private ShapeTextView mBtnNext;
    private ImageView mBtnBack;
    private TextView tvTitle;
    private CustomGLSurfaceView mGLSurfaceView;
    private SquareLayout mSquareLayout;
    private RelativeLayout mLoadingLayout;
    private VideoThumbAdapter mVideoThumbAdapter;
    private CutVideoPresenter mCutVideoPresenter;

    /**
     * Counter that makes each loadJson call in seekTo use a new id: clip0, clip1, and so on.
     */
    private int clipId = 0;
    /**
     * Editor JSON built in initDefaultJson; after each successful reload in seekTo it is replaced
     * by the presenter's current JSON.
     */
    private JSONObject mCurEffect;
    //Cutter parameter
    private int mFormatWidth;
    private int mFormatHeight;
    private long mVideoDuration;
    private int mThumbsTotalCount;

    /**
     * Set in onPause and cleared in onResume once playback is restarted.
     */
    private boolean mIsStop;
    /**
     * Selection bounds in milliseconds on the whole video: the range bar's own values plus
     * scrollPos.
     */
    private long mLeftProgressPos;
    private long mRightProgressPos;
    /**
     * Milliseconds that the thumbnail strip's scroll adds to both range bar values; kept so handle
     * drags after a scroll stay on the whole video's timeline.
     */
    private long scrollPos = 0;
    private int lastScrollX;
    /**
     * Milliseconds of video per pixel of the thumbnail strip, used to turn a scroll distance into
     * a time offset.
     */
    private float mAverageMsPx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zpb_information_video_activity_video_cut);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Needs at least 300 MB of free storage and a 10 MB test allocation; on failure the
        // activity finishes before any views or presenter exist, so later lifecycle code
        // null-checks the presenter.
        if (ZenveLorUtil.sdcardAvailableSize() < 300 * 1024 * 1024) {
            ServiceProvider.getService(ZpBInfoProxy.class).showCommonToast(this, "您的存储空间不足，请尽快清理");
            finish();
            return;
        }
        if (!ZenveLorUtil.tryAllocateMemory(this, 10 * 1024 * 1024)) {
            ServiceProvider.getService(ZpBInfoProxy.class).showCommonToast(this, "系统内存不够，请关闭一些闲置应用或稍后再试");
            finish();
            return;
        }
        // Order matters: views must exist before initData sizes the preview and builds the strip,
        // and initData creates the presenter that the range bar and seekTo use.
        initView();
        initListener();
        initData(savedInstanceState);
        initRxBus();
        ZpTrace.build(this, "videoEditPage_show", "zp_b_corporate_information").trace();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Buttons may have been disabled by nextView while an export ran; they are enabled again
        // here on every return to the screen.
        enableStatus(true);
        if (mCutVideoPresenter != null) {
            mCutVideoPresenter.onResume();
        }
        // Playback paused by onPause is restarted here; mIsStop is only set when a presenter
        // existed.
        if (mIsStop) {
            // 当前状态是停止状态，需要重新播放
            if (mCutVideoPresenter != null) {
                mCutVideoPresenter.play();
                mIsStop = false;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mCutVideoPresenter != null) {
            mCutVideoPresenter.onPause();
            mIsStop = true;
        }
    }

    private void initView() {
        mBtnBack = findViewById(R.id.head_bar_left_button);
        mBtnNext = findViewById(R.id.stv_right);
        mSquareLayout = findViewById(R.id.video_cutter_sl);
        mGLSurfaceView = findViewById(R.id.video_cutter_preview);
        mCutterRecycleView = findViewById(R.id.recyclerView_cutter_frames);
        mCutterSeekBarLayout = findViewById(R.id.seekBarLayout_cutter);
        mTextViewCutTime = findViewById(R.id.text_cut_time);
        mLoadingLayout = findViewById(R.id.layout_loading);
        tvTitle = findViewById(R.id.tv_title);
        // The loading overlay takes every touch, so the screen can't be used while an export runs.
        mLoadingLayout.setOnTouchListener((view, motionEvent) -> true);

        mCutterRecycleView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mBtnNext.setText("下一步");
        tvTitle.setText("视频编辑");
    }

    private void initListener() {
        mBtnBack.setOnClickListener(this);
        mBtnNext.setOnClickListener(this);
    }

    private void initData(Bundle savedInstanceState) {
        // Clears earlier cutter and gallery output before a new video is loaded.
        ZenveLorUtil.deleteCutterAndGallery();
        mVideoPath = getIntent().getStringExtra("resource_video_path");
        mFrom = getIntent().getStringExtra("video_publish_from");
        initDefaultJson();

        mCutVideoPresenter = new CutVideoPresenter(mCurEffect);
        mCutVideoPresenter.attachView(this);
        initVideo();
        mCutVideoPresenter.onCreate(savedInstanceState);
        mCutVideoPresenter.setPlayDisplayMode(1);
        // Writes the first selection into the timeline: the whole video up to 40 seconds, as set
        // by initRangeSeekBarView during initVideo.
        seekTo(mLeftProgressPos, mRightProgressPos);
    }

    private void initDefaultJson() {
        mCurEffect = EditorUtil.getEditorJson(mContext, "zpb_information_wbvideoapp_editor_default.json");
        // mVideoDuration is still 0 here because initVideo runs later, so the length written below
        // is "0" until seekTo at the end of initData rewrites it.
        try {
            JSONObject resourceJson = JsonUtil.getParameterFromJson(mCurEffect, "resource", new JSONObject());
            // Only the first entry of resource.video and of timeline.stages is edited; the stage
            // points at that resource by the id "1".
            JSONObject videoJson = JsonUtil.getParameterFromJson(resourceJson, "video", new JSONArray()).getJSONObject(0);
            videoJson.put("id", "1");
            videoJson.put("name", "main");
            videoJson.put("path", mVideoPath);

            JSONObject timelineJson = JsonUtil.getParameterFromJson(mCurEffect, "timeline", new JSONObject());
            JSONObject stageJson = JsonUtil.getParameterFromJson(timelineJson, "stages", new JSONArray()).getJSONObject(0);
            stageJson.put("resource_id", "1");
            stageJson.put("start_point", "0");
            stageJson.put("length", mVideoDuration + "");
        } catch (Exception e) {
            ServiceProvider.getService(ZpBInfoProxy.class).showCommonToast(this, e.getMessage());
        }
    }

    private void initVideo() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(mVideoPath);
            mVideoDuration = Long.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            int videoWidth = Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int videoHeight = Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));

            final int rotation = Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            // Rotation swaps the sides: a 1920x1080 recording with rotation 90 gives a 1080x1920
            // format.
            if (rotation == 90 || rotation == 270) {
                mFormatWidth = videoHeight;
                mFormatHeight = videoWidth;
            }else{
                mFormatWidth = videoWidth;
                mFormatHeight = videoHeight;
            }

            int width = DEFAULT_WIDTH_VIDEO;
            int height = getHeight(width);
            // Landscape videos use their own height/width ratio; otherwise the ratio comes from
            // getHeight(540)/540.
            if (mFormatWidth > mFormatHeight) {
                mSquareLayout.setRatio(mFormatHeight * 1.0f / (mFormatWidth * 1.0f), mFormatHeight < mFormatWidth);
            } else {
                mSquareLayout.setRatio(height * 1.0f / (width * 1.0f), width < height);
            }
            retriever.release();
        } catch (Exception e) {
            e.printStackTrace();
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
            ServiceProvider.getService(ZpBInfoProxy.class).showCommonToast(this, "视频读取失败，请重新选择");
        }
        mVideoThumbAdapter = new VideoThumbAdapter(pageInfo(),mContext);
        mCutterRecycleView.setAdapter(mVideoThumbAdapter);
        mCutterRecycleView.addOnScrollListener(mOnScrollListener);

        // Label shows whole seconds: a 25.6 s video gives "已选取25秒"; anything over 40 s shows 40
        // seconds.
        if (mVideoDuration / 1000 <= 40) {
            mCutterTime = "已选取" + String.valueOf(mVideoDuration / 1000) + "秒";
        } else {
            mCutterTime = "已选取40秒";
        }
        mTextViewCutTime.setText(mCutterTime);

        cutterPrepared();
    }

    /**
     * Scales width by the format's height/width ratio with integer division: width 540 for a
     * 1080x1920 format gives 1920*540/1080 = 960.
     */
    public int getHeight(int width) {
        if (mFormatHeight > mFormatWidth) {
            return mFormatHeight * width / mFormatWidth;
        }
        return width * mFormatHeight / mFormatWidth;
    }

    @Override
    public void onClick(View view) {
        WmdaAgent.onViewClick(view);
        super.onClick(view);
        int i = view.getId();
        if (i == R.id.head_bar_left_button) {
            finish();
        } else if (i == R.id.stv_right) {
            ZpTrace.build(this, "videoEditPage_nextStep_click", "zp_b_corporate_information").trace();
            nextView();

        }
    }

    /**
     * Starts exporting the current selection; the result arrives in onExportEnded, which
     * re-enables the buttons on failure.
     */
    private void nextView() {
        //剪辑后视频路径
        String cutterFilePath = ZenveLorUtil.getCutterSavePath(mContext);
        // With no save path, nothing happens and the buttons stay enabled.
        if (TextUtils.isEmpty(cutterFilePath)) {
            return;
        }
        File cutterFile = new File(cutterFilePath);
        if (!cutterFile.exists()) {
            cutterFile.mkdirs();
        }
        ExportConfig exportConfig = new ExportConfig.Builder().setVideoSavePath(cutterFilePath)
                .setWidth(mFormatWidth).setHeight(mFormatHeight).setBitRate(2000000).build();
        mCutVideoPresenter.export(exportConfig);
        // Preview playback is paused, the overlay blocks touches and both buttons are disabled
        // until the export ends.
        mCutVideoPresenter.pause();
        mLoadingLayout.setVisibility(View.VISIBLE);
        enableStatus(false);
    }

    private void cutterPrepared() {
        initRangeSeekBarView();
        startShootVideoThumbs(mContext, mVideoPath, mThumbsTotalCount, 0, mVideoDuration);
    }

    /**
     * Runs once; a second call returns early so no second range bar or item decoration is added.
     */
    private void initRangeSeekBarView() {
        if (mRangeSeekBarView != null) {
            return;
        }
        mLeftProgressPos = 0;

        int widthLength = 0;
        if (mVideoDuration / 1000 <= 40) {  // less 40 seconds
            // Short videos get 9 thumbnails filling one frame width, and the range bar spans the
            // whole video.
            mThumbsTotalCount = 9;
            widthLength = EditorUtil.getFrameWidth(mContext);
            mRightProgressPos = mVideoDuration;
        } else {
            // Longer videos get 9 thumbnails per 40 seconds, cut down to an int: 60 s gives
            // 60000/40000*9 = 13.5, so 13 thumbnails, and a count of exactly 10 is raised to 11.
            mThumbsTotalCount = (int) (mVideoDuration * 1.0f / (40 * 1000f) * 9);
            if (mThumbsTotalCount == 10) {
                mThumbsTotalCount += 1;
            }
            // Strip width grows with the thumbnail count: frame width / 9 times the count, and the
            // range bar always covers the first 40 seconds.
            widthLength = EditorUtil.getFrameWidth(mContext) / 9 * mThumbsTotalCount;
            mRightProgressPos = 40 * 1000;
        }
        // The 37 dp spacing given here is the same 37 dp added to the scroll distance when the
        // selection is offset.
        mCutterRecycleView.addItemDecoration(new SpacesItemWithCountDecoration(ScreenUtils.dp2px(37), mThumbsTotalCount));
        mRangeSeekBarView = new RangeSeekBarView(mContext, mLeftProgressPos, mRightProgressPos);
        mRangeSeekBarView.setSelectedMinValue(mLeftProgressPos);
        mRangeSeekBarView.setSelectedMaxValue(mRightProgressPos);
        mRangeSeekBarView.setStartEndTime(mLeftProgressPos, mRightProgressPos);
        // The range bar is built with a minimum selection length of 6000 ms.
        mRangeSeekBarView.setMinShootTime(6 * 1000);
        mRangeSeekBarView.setNotifyWhileDragging(true);
        mRangeSeekBarView.setOnRangeSeekBarChangeListener(mOnRangeSeekBarChangeListener);
        mCutterSeekBarLayout.addView(mRangeSeekBarView);
        // Example: a 30 s video with a 900 px frame width gives 30000/900, about 33.3 ms per
        // pixel.
        mAverageMsPx = mVideoDuration * 1.0f / widthLength * 1.0f;
    }

    /**
     * Thumbnails are made in the background; each non-null bitmap is added to the adapter on the
     * UI thread, and null results are skipped.
     */
    private void startShootVideoThumbs(final Context context, String videoPath, int mThumbsTotalCount, final long startPosition, final long endPosition) {
        EditorUtil.backgroundShootVideoThumb(context, videoPath, mThumbsTotalCount,
                startPosition, endPosition, (bitmap, totalThumbsCount) -> {
                    if (bitmap != null) {
                        runOnUiThread(() -> mVideoThumbAdapter.addBitmaps(bitmap));
                    }
                });
    }

    private final RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // The selection only moves when scrolling stops, not on each scrolled frame.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                int scrollX = calcScrollXDistance();
                if (Math.abs(lastScrollX - scrollX) < 0) {
                    return;
                }
                if (lastScrollX != scrollX) {
                    // Turns the pixel distance plus the 37 dp spacing into milliseconds, then
                    // shifts both handles by it and seeks the preview to the new span.
                    scrollPos =(long) (mAverageMsPx * (scrollX + ScreenUtils.dp2px(37)));
                    mLeftProgressPos = mRangeSeekBarView.getSelectedMinValue() + scrollPos;
                    mRightProgressPos = mRangeSeekBarView.getSelectedMaxValue() + scrollPos;
                    seekTo(mLeftProgressPos, mRightProgressPos);
                    mRangeSeekBarView.setStartEndTime(mLeftProgressPos, mRightProgressPos);
                    mRangeSeekBarView.invalidate();
                    // Remembered so a scroll that settles at the same distance does not reload the
                    // editor JSON.
                    lastScrollX = scrollX;
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };
    private final RangeSeekBarView.OnRangeSeekBarChangeListener mOnRangeSeekBarChangeListener = new RangeSeekBarView.OnRangeSeekBarChangeListener() {
        @Override
        public void onRangeSeekBarValuesChanged(RangeSeekBarView rangeSeekBarView, long leftProgress, long rightProgress,
                                                int action, boolean isMin, RangeSeekBarView.Thumb pressedThumb) {
            // Handle values are relative to the visible window, so scrollPos is added to put them
            // on the whole video's timeline.
            mLeftProgressPos = leftProgress + scrollPos;
            mRightProgressPos = rightProgress + scrollPos;
            // Length uses integer division: left 5000 and right 17800 give 12 seconds.
            mCutterTime = "已选择" + String.valueOf((mRightProgressPos - mLeftProgressPos) / 1000) + "秒";
            mTextViewCutTime.setText(mCutterTime);
            // The player is seeked only when action equals 1; other actions update just the label
            // and the bar's times.
            if (action == 1) {
                seekTo(mLeftProgressPos, mRightProgressPos);
            }
            mRangeSeekBarView.setStartEndTime(mLeftProgressPos, mRightProgressPos);
        }
    };

    /**
     * Works out the strip's horizontal scroll assuming all items share the first visible item's
     * width: item 2, width 100, left -30 gives 2*100+30 = 230 px.
     */
    private int calcScrollXDistance() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) mCutterRecycleView.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisibleChildView = layoutManager.findViewByPosition(position);
        // With no laid-out child, such as an empty strip, the distance is 0.
        if (firstVisibleChildView == null) {
            return 0;
        }
        int itemWidth = firstVisibleChildView.getWidth();
        return (position) * itemWidth - firstVisibleChildView.getLeft();
    }

    /**
     * Writes the span as strings into the first timeline stage of the presenter's JSON, then
     * reloads it under a new id; mCurEffect is updated only if loadJson reports success.
     */
    private void seekTo(long leftProgress, long rightProgress) {
        try {
            JSONObject json = mCutVideoPresenter.getJsonObject();
            JSONObject timelineJson = JsonUtil.getParameterFromJson(json, "timeline", new JSONObject());
            JSONObject stageJson = JsonUtil.getParameterFromJson(timelineJson, "stages", new JSONArray()).getJSONObject(0);
            stageJson.put("start_point", leftProgress + "");
            stageJson.put("length", (rightProgress - leftProgress) + "");
            String id = "clip" + clipId++;
            if(mCutVideoPresenter.loadJson(mCutVideoPresenter.getJsonObject(), id)) {
                mCurEffect = json;
            }
        } catch (Exception e) {
            ServiceProvider.getService(ZpBInfoProxy.class).showCommonToast(this, e.getMessage());
        }
    }

    public void enableStatus(boolean enable) {
        mBtnNext.setEnabled(enable);
        mBtnBack.setEnabled(enable);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onJsonParsed(JSONObject jsonObject) {

    }

    @Override
    public void onError(int what, String msg) {

    }

    @Override
    public CustomGLSurfaceView getPreview() {
        return mGLSurfaceView;
    }

    @Override
    public EditorParameters getEditorParameters() {
        // The presenter gets the upright video size and display mode 1, the same mode set in
        // initData.
        return new EditorParameters.Builder().setWidth(mFormatWidth).setHeight(mFormatHeight)
                .setDisplayMode(1)
                .build();
    }

    /**
     * Playback starts on its own as soon as the presenter says the preview is ready.
     */
    @Override
    public void onPlayPrepared() {
        if (mCutVideoPresenter != null) {
            mCutVideoPresenter.play();
        }
    }

    @Override
    public void onPlayStarted() {
    }

    @Override
    public void onPlaying(long time) {

    }

    @Override
    public void onPlayPaused() {

    }

    @Override
    public void onPlayResumed() {

    }

    @Override
    public void onPlayStopped() {

    }

    /**
     * At the end of playback the preview goes back to its start.
     */
    @Override
    public void onPlayFinished() {
        if (mCutVideoPresenter != null) {
            mCutVideoPresenter.seekTo(0, true);
        }
    }

    @Override
    public void onExportStarted() {

    }

    @Override
    public void onExporting(int process) {

    }

    /**
     * A missing "success" or "videoSavePath" key throws JSONException and is handled like a failed
     * export.
     */
    @Override
    public void onExportEnded(JSONObject retObj) {
        try {
            mLoadingLayout.setVisibility(View.GONE);
            if (retObj.getBoolean("success")) {
                String videoSavePath = retObj.getString("videoSavePath");
                Intent intent = new Intent(mContext, EditorVideoActivity.class);
                intent.putExtra("resource_cutter_video_path", videoSavePath);
                intent.putExtra("video_publish_from", mFrom);
                // Passes on the "fromSource" extra only when the starting intent carries it.
                if (getIntent().hasExtra("fromSource")){
                    String fromSource = getIntent().getStringExtra("fromSource");
                    intent.putExtra("fromSource",fromSource);
                }
                // FLAG_ACTIVITY_FORWARD_RESULT sends the next screen's result to this activity's
                // caller, since this activity finishes right after.
                intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                if (getIntent() != null) {
                    String fromSource = getIntent().getStringExtra(VideoPickerActivity.SOURCE_FROM);
                    intent.putExtra(VideoPickerActivity.SOURCE_FROM, fromSource);
                }
                startActivity(intent);
                finish();
                mLoadingLayout.setVisibility(View.GONE);
            } else {
                enableStatus(true);
                ServiceProvider.getService(ZpBInfoProxy.class).showCommonToast(this, "视频导出失败，请重试");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            enableStatus(true);
            ServiceProvider.getService(ZpBInfoProxy.class).showCommonToast(this, "视频导出失败，请重试");
        }
    }

    @Override
    public void onExportCanceled() {

    }

    @Override
    public void onAudioTrackStarted() {

    }

    /**
     * The presenter is released only if onCreate got far enough to create it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCutVideoPresenter != null) {
            mCutVideoPresenter.onDestroy();
        }
    }

    /**
     * Any "video_activity_destroy_event" posted on the bus closes this screen; the subscription is
     * registered through addDisposable.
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
