/*
 * Runs a full-screen camera screen that records a video in several clips. It sizes the recording
 * from the display's aspect ratio and builds RecorderParameters. It hands camera, clip and
 * composing work to a WBRecorderPresenter, which reports back through the IWBRecorderView
 * callbacks. Clicks and the circular record button become presenter calls, while callbacks such as
 * onRecording, onRecordStop and onClipDeleted update the top progress bar, the button's progress
 * and which controls are shown. The total length, summed from the presenter's clips, gates the
 * user's actions: starting is refused at 39.9 s, and manual completion is refused below 6 s.
 * Reaching the cap stops and composes on its own, a finished composition opens the editor screen,
 * and a ringing phone call pauses the record button.
 */
package com.dortefen.client.module.video.view.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvelor.core.other.ReadOnlyList;
import com.zenvelor.core.preview.CustomGLSurfaceView;
import com.zenvelor.core.preview.SquareLayout;
import com.zenvelor.core.recorder.BaseFrame;
import com.zenvelor.recorder.RecorderParameters;
import com.zenvelor.recorder.video.Clip;
import com.zenvelor.recorder.wrapper.ui.ClipBean;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.permission.LogProxy;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.core.utils.DensityUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.utils.PermissionsManager;
import com.dortefen.client.module.video.R;
import com.dortefen.client.module.video.WBRecorderPresenter;
import com.dortefen.client.module.video.recorder.commonview.CircleRecorderView;
import com.dortefen.client.module.video.recorder.commonview.DeleteDialogView;
import com.dortefen.client.module.video.recorder.commonview.Filter;
import com.dortefen.client.module.video.recorder.commonview.ISelectFilterView;
import com.dortefen.client.module.video.recorder.commonview.IWBRecorderView;
import com.dortefen.client.module.video.recorder.commonview.RecorderSelectFilterView;
import com.dortefen.client.module.video.recorder.commonview.ZenveLorAppProgress;
import com.dortefen.client.module.video.utils.ZenveLorUtil;
import com.dortefen.jobb.information.view.activity.video.activity.EditorVideoActivity;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 录制界面
 */
public class RecorderActivity extends RxActivity implements IWBRecorderView, ISelectFilterView, View.OnClickListener {

    private static final String NO_FILTER = "无";
    /**
     * 倍速
     */
    private static final float RECORDER_SPEED_HYPERSLOW = 0.25f;
    private static final float RECORDER_SPEED_SLOW = 0.5f;
    private static final float RECORDER_SPEED_STANDARD = 1f;
    private static final float RECORDER_SPEED_FAST = 2f;
    private static final float RECORDER_SPEED_VERYFAST = 4f;
    /**
     * 录制默认分辨率
     */
    private static final int STANDARD_DEFINITION_WIDTH = 540;
    private static final int HIGH_DEFINITION_WIDTH = 720;
    private static final int SUPER_DEFINITION_WIDTH = 1080;
    private static final float SCALE_4_3 = 4 / 3f;
    private static final float SCALE_16_9 = 16 / 9f;
    private static final float SCALE_1_1 = 1f;
    /**
     * 默认宽度
     */
    private static final int DEFAULT_WIDTH = STANDARD_DEFINITION_WIDTH;
    /**
     * 默认高度
     */
    private static final int DEFAULT_HEIGHT = 940;
    /**
     * Both limits are in milliseconds. The 6000 ms minimum gates the complete button, and the
     * 40000 ms maximum goes to the presenter and the progress bar, and, divided by 1000, gives the
     * record button its 40-step maximum.
     */
    private static final int DEFAULT_RECORDER_MIN_TIME = 6 * 1000;
    private static final int DEFAULT_RECORDER_MAX_TIME = 40 * 1000;
    /**
     * 录制最长时间
     */
    private static final int RECORDER_MAX_TIME = 39900; // 预留100ms的时间
    /**
     * 默认是否使用前置摄像头
     */
    public static final boolean DEFAULT_RECORDER_USEFRONTCAMERA = false;
    /**
     * 检测时间间隔
     */
    private static final int CHECK_TIME = 1000;
    /**
     * 当前选择的定档
     */
    private float mCurrentSpeed = RECORDER_SPEED_STANDARD;
    /**
     * 当前分辨率
     */
    private int mCurrentDefinition = HIGH_DEFINITION_WIDTH;
    /**
     * Replaced in onCreate by the real display ratio. It is used both for the recording height and
     * for the preview frame's ratio.
     */
    private float mCurrentScale = SCALE_16_9;

    /**
     * RecorderParameters receives the 540 width as is. The 960 height is only a starting value,
     * because onCreate recomputes it through update.
     */
    private int mCurrentWidth = STANDARD_DEFINITION_WIDTH;
    private int mCurrentHeight = 960;

    /**
     * 录制参数集
     */
    private RecorderParameters mRecorderParameters;
    /**
     * 录制presenter层
     */
    private WBRecorderPresenter mPresenter;

    /**
     * 录制是否结束
     */
    public boolean mRecorderFinished = false;

    private Context mContext;
    protected final String TAG = RecorderActivity.class.getSimpleName();

    /**
     * True while no clip exists. It starts true, turns false on onClipAdded and turns true again
     * when clip index 0 is deleted. While it is true, the delete button does nothing.
     */
    private boolean isLastClip = true;
    /**
     * Lets the filter button toggle the panel, and lets root clicks or a new recording collapse it
     * without re-checking view visibility.
     */
    private boolean inShowFilterView = false;
    private boolean startRecorder = false;


    /**
     * 录制保存路径
     */
    private String mSavePath;
    /**
     * 录制使用的摄像头
     */
    private boolean mUseFrontCamera;

    /**
     * Fetched lazily in registerPhoneBroadcastReceiver before the receiver is created, so
     * PhoneBroadcastReceiver can always read the call state.
     */
    private TelephonyManager tm;

    private RecorderSelectFilterView mFilterView;
    private SquareLayout mSquearLayoout;
    private CustomGLSurfaceView mSurfaceView;
    private ZenveLorAppProgress mProgressView;
    private ImageView mImgClose;
    private ImageView mImgLight;
    private ImageView mImgSwitch;
    private ImageView mImgFilter;
    private CircleRecorderView mRecordView;
    private ImageView mImgComplete;
    private ImageView mImgDelete;
    private TextView mTxtFilter;
    private TextView mTxtRecord;
    private View mLayoutRoot;
    private View mLayoutTitle;
    private View mLayoutRecorder;
    private View mLayoutFilter;
    private View mLayoutLoading;
    private int mHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fullscreen flag is set before super.onCreate and setContentView, so the window is
        // configured before any content is attached.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_activity_recorder);
        ZCMTrace.trace(pageInfo(), "zcm_video_record_show");
        mContext = this;
        // Height divided by width, e.g. a 1080x1920 display gives about 1.78, so update(540, 1.78)
        // yields a 960-pixel recording height.
        mCurrentScale = DensityUtil.gettDisplayHeight(this) * 1f / DensityUtil.gettDisplayWidth(mContext);
        mCurrentHeight = update(mCurrentWidth, mCurrentScale);
        // Built before the presenter exists, so getRecorderParameters already returns a value when
        // the presenter is created and attached below.
        mRecorderParameters = new RecorderParameters.Builder()
                .setWidth(mCurrentWidth)
                .setHeight(mCurrentHeight)
                .setBitRate(2000000)
                .setUseEffect(true)
                .setUseSoundTouch(true)
                .build();
        // The order matters: initView must find the views before initData configures them.
        // initData sets mSavePath and mUseFrontCamera before createPresenter passes them on, and
        // initListener relies on both.
        initView();
        initData();
        initListener();
        initRxBus();
        mPresenter = createPresenter();
        mPresenter.attachView(this);
        mPresenter.onCreate(savedInstanceState);

        // If the save-directory check fails, a toast is shown and onCreate returns early. The
        // filter view is then never initialized or given this listener.
        if (!checkInputParameters()) {
            return;
        }

        /**初始化滤镜**/
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        // Screen metrics let the filter view size its items. Its initialization takes the
        // presenter, so it must come after the presenter is created.
        getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
        mFilterView.initSelectFilterView(mPresenter, mDisplayMetrics);
        mFilterView.setFilterViewLstener(this);

    }

    @Override
    protected void onResume() {

        /**重置录制按钮和底部选择栏的状态**/
        enableStatus(true);

        if (mPresenter != null) {
            mPresenter.onResume();
        }

        /**注册电话广播监听器**/
        registerPhoneBroadcastReceiver();

        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        // The receiver is registered in onResume and removed here, so the incoming-call listener
        // is only active while this screen is in the foreground.
        super.onPause();

        if (mPresenter != null) {
            mPresenter.onPause();
        }
        // 移除电话监听广播
        unregisterPhoneBroadcastReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }

    /**
     * The presenter gets the 6 s and 40 s limits, the save directory and the camera facing.
     * mSavePath is only set once initData has run.
     */
    protected WBRecorderPresenter createPresenter() {
        return new WBRecorderPresenter(this, DEFAULT_RECORDER_MIN_TIME, DEFAULT_RECORDER_MAX_TIME, mSavePath, mUseFrontCamera);
    }

    @Override
    public RecorderParameters getRecorderParameters() {
        return mRecorderParameters;
    }

    @Override
    public void onClipAdded(int clipIndex) {
        // Any added clip means there is something to delete, so the delete button stops ignoring
        // clicks.
        isLastClip = false;
        mProgressView.add(clipIndex);
    }

    /**
     * Deleting index 0 means no clips remain, so the screen returns to its initial state: delete
     * and complete are hidden and the start hint shows. The progress bar and record button are
     * then redrawn from whatever clips remain.
     */
    @Override
    public void onClipDeleted(int clipIndex) {
        if (clipIndex == 0) {
            isLastClip = true;
            mImgDelete.setVisibility(View.GONE);
            mImgComplete.setVisibility(View.GONE);
            mLayoutFilter.setVisibility(View.VISIBLE);
            mTxtRecord.setVisibility(View.VISIBLE);
            mTxtRecord.setText("点我开始拍摄");
        }
        mProgressView.remove(clipIndex);
        refreshCircleRecorderView();
    }

    /**
     * Presenter clip states 2 and 3 both map to progress-bar state 1 for that clip. Any other
     * state leaves the bar unchanged.
     */
    @Override
    public void onClipStateChanged(int clipIndex, int clipState) {
        if (clipState == 2 || clipState == 3) {
            mProgressView.changeState(clipIndex, 1);
        }
    }

    @Override
    public void onComposeBegin() {
        mLayoutLoading.setVisibility(View.VISIBLE);
    }

    /**
     * outPath is a JSON string, not a plain path. Only when its success flag is true is out_path
     * sent to the editor, along with the camera origin and any fromSource extra from this
     * activity's intent. A string that fails to parse only hides the loading overlay.
     */
    @Override
    public void onComposeFinish(String outPath) {
        mLayoutLoading.setVisibility(View.GONE);
        try {
            //拍摄所得视频路径
            JSONObject jsonObject = new JSONObject(outPath);
            boolean success = jsonObject.getBoolean("success");
            if (success) {
                String srcPath = jsonObject.getString("out_path");

                Intent i = new Intent(this, EditorVideoActivity.class);
                i.putExtra("resource_cutter_video_path", srcPath);
                i.putExtra("video_publish_from", "camera");
                if (getIntent().hasExtra("fromSource")) {
                    i.putExtra("fromSource", getIntent().getStringExtra("fromSource"));
                }
                startActivity(i);
            }
        } catch (JSONException e) {
        }
    }

    /**
     * Switches all main controls at once. The complete button disables them before composing, and
     * onResume enables them again, e.g. after returning from the editor.
     */
    public void enableStatus(boolean isEnable) {
        mImgClose.setEnabled(isEnable);
        mImgSwitch.setEnabled(isEnable);
        mRecordView.setEnabled(isEnable);
        mLayoutFilter.setEnabled(isEnable);
        mImgComplete.setEnabled(isEnable);
        mImgDelete.setEnabled(isEnable);
        mImgLight.setEnabled(isEnable);

    }

    @Override
    public void onComposing(int progress) {
    }

    /**
     * Only the rear camera shows the flash button.
     */
    @Override
    public void onCameraSwitched(boolean isFront) {
        // 如果前置  则闪光灯不能打开
        if (isFront) {
            mImgLight.setVisibility(View.GONE);
        } else {
            mImgLight.setVisibility(View.VISIBLE);
        }
    }


    /**
     * The progress bar is advanced first, because refreshCircleRecorderView sums that bar's clips
     * and must see the new duration.
     */
    @Override
    public void onRecording(int clipIndex, long duration) {
        mProgressView.recording(clipIndex, duration);
        refreshCircleRecorderView();
    }

    /**
     * Hides every control while recording. It also collapses an open filter panel, resetting the
     * flag, the background and the button selection just as the root-click path does.
     */
    @Override
    public void onRecordStart(int clipIndex) {
        mImgDelete.setVisibility(View.GONE);
        mImgComplete.setVisibility(View.GONE);
        mLayoutFilter.setVisibility(View.GONE);
        mTxtRecord.setVisibility(View.GONE);
        mLayoutTitle.setVisibility(View.GONE);
        inShowFilterView = false;
        mFilterView.setVisibility(View.GONE);
        mLayoutRecorder.setBackgroundResource(R.color.video_recorder_transparent);
        mLayoutFilter.setSelected(false);
    }

    /**
     * Restores the controls and the continue hint. Once the total length reaches 39.9 s, the
     * session ends here: mRecorderFinished is set, the loading overlay goes up, and stopping and
     * composing start without user input.
     */
    @Override
    public void onRecordStop(int clipIndex) {
        mRecordView.pause();
        mImgDelete.setVisibility(View.VISIBLE);
        mImgComplete.setVisibility(View.VISIBLE);
        mLayoutTitle.setVisibility(View.VISIBLE);
        mTxtRecord.setVisibility(View.VISIBLE);
        mTxtRecord.setText("点我继续拍摄");
        if (getRecordLength() >= RECORDER_MAX_TIME) {
            mRecorderFinished = true;
            mLayoutLoading.setVisibility(View.VISIBLE);
            mPresenter.stopClick();
            mPresenter.composeClick();
        }
    }

    @Override
    public void onRecordingFrame(BaseFrame frame) {
    }

    @Override
    public void onRecordingBitmap(Bitmap bitmap) {
    }

    @Override
    public void onFocused(boolean isFocused) {
    }

    /**
     * Errors are only logged with their description. The code is dropped and the UI does not
     * change.
     */
    @Override
    public void onError(int code, String desc) {
        LogProxy.d("recorder_debug", "---------" + desc);
    }

    @Override
    public void onCameraOpened(boolean isOpen) {
    }

    @Override
    public void onCameraPreviewed(boolean isPreview) {
    }

    @Override
    public void onCameraClosed(boolean isPreview) {
    }

    @Override
    public void onOpenBeautyChanged(boolean isOpenBeauty) {
    }

    @Override
    public void onFlashChanged(boolean isFlashOpen) {
        // The flash button's selected state mirrors the flash state the presenter reports.
        mImgLight.setSelected(isFlashOpen == true ? true : false);
    }

    @Override
    public void onJsonLoaded(JSONObject jsonObject) {
    }

    /**
     * A filter picked in the panel updates the label and is applied by the presenter. Its name is
     * also sent with the trace event.
     */
    @Override
    public void onFilterClickView(Filter fileter) {
        String fName = fileter.name;
        ZCMTrace.trace(pageInfo(), "zcm_video_record_filter_select_click", fName);
        mTxtFilter.setText(fileter.name);
        mPresenter.setFilter(fileter);
    }

    @Override
    public void onFilterHave(boolean isFilterHave) {
    }


    /**
     * These casts throw ClassCastException at startup if a layout id points at a different view
     * type.
     */
    private void initView() {
        mLayoutRoot = findViewById(R.id.recorder_layout_root);
        mSquearLayoout = (SquareLayout) findViewById(R.id.recorder_layout_border);
        mLayoutTitle = findViewById(R.id.recorder_layout_title);
        mLayoutRecorder = findViewById(R.id.recorder_layout_recorder);
        mSurfaceView = (CustomGLSurfaceView) findViewById(R.id.recorder_surface_view_preview);
        mProgressView = (ZenveLorAppProgress) findViewById(R.id.recorder_progress_top);
        mFilterView = (RecorderSelectFilterView) findViewById(R.id.recorder_filterview_filter);
        mLayoutFilter = findViewById(R.id.recorder_layout_filter);
        mLayoutLoading = findViewById(R.id.layout_loading);
        mImgClose = (ImageView) findViewById(R.id.recorder_img_close);
        mImgLight = (ImageView) findViewById(R.id.recorder_img_light);
        mImgSwitch = (ImageView) findViewById(R.id.recorder_img_switch_camera);
        mImgFilter = (ImageView) findViewById(R.id.recorder_img_filter);
        mRecordView = (CircleRecorderView) findViewById(R.id.recorder_img_record);
        mImgComplete = (ImageView) findViewById(R.id.recorder_img_complete);
        mImgDelete = (ImageView) findViewById(R.id.recorder_img_delete);
        mTxtFilter = (TextView) findViewById(R.id.recorder_txt_filter);
        mTxtRecord = (TextView) findViewById(R.id.recorder_txt_record);
    }

    private void initData() {
        // The progress bar works in milliseconds. The record button gets 40 as its maximum, the
        // same seconds unit that refreshCircleRecorderView feeds it.
        mProgressView.setMinDuration(DEFAULT_RECORDER_MIN_TIME);
        mProgressView.setMaxDuration(DEFAULT_RECORDER_MAX_TIME);
        mSavePath = ZenveLorUtil.getSavePath(this);
        mUseFrontCamera = DEFAULT_RECORDER_USEFRONTCAMERA;
        // The preview frame takes the ratio computed in onCreate, so the preview matches the
        // recording's shape.
        mSquearLayoout.setRatio(mCurrentScale);
        mRecordView.setMaxNum(DEFAULT_RECORDER_MAX_TIME / 1000);

    }

    /**
     * All plain buttons share onClick. The record button instead reports its own state changes and
     * touch interception below.
     */
    private void initListener() {
        mLayoutRoot.setOnClickListener(this);
        mImgSwitch.setOnClickListener(this);
        mImgComplete.setOnClickListener(this);
        mImgDelete.setOnClickListener(this);
        mLayoutFilter.setOnClickListener(this);
        mImgLight.setOnClickListener(this);
        mImgClose.setOnClickListener(this);
        mRecordView.setOnRecordStateChanged(new CircleRecorderView.OnRecordStateChanged() {
            @Override
            public void onStateChanged(int state) {
                // state 1: 正在录制
                if (state == 1) {
                    // Record-button state 1 stops recording, but only when the presenter state is
                    // also 1. The other branch starts recording only from presenter state 0 and
                    // below 39.9 s, so out-of-step or over-limit taps are ignored.
                    if (mPresenter.getRecordState() == 1) {
                        mPresenter.stopClick();
                        ZCMTrace.trace(pageInfo(), "zcm_video_record_pause_click");
                    }
                } else {
                    if (mPresenter.getRecordState() == 0) {
                        long recordLength = getRecordLength();
                        if (recordLength >= RECORDER_MAX_TIME) {
                            return;
                        }
                        mPresenter.recordClick();
                        ZCMTrace.trace(pageInfo(), "zcm_video_record_start_click");
                    }
                }
            }
        });
        // Returning true on ACTION_DOWN once 39.9 s is reached tells the record view the touch is
        // intercepted. No other action is ever intercepted.
        mRecordView.setOnTouchInterceptor(new CircleRecorderView.OnTouchInterceptor() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    long recordLength = getRecordLength();
                    return recordLength >= RECORDER_MAX_TIME;
                }
                return false;
            }
        });

        // The loading overlay consumes every touch, so the controls beneath it cannot be used
        // while composing.
        mLayoutLoading.setOnTouchListener((v, event) -> {

            return true;
        });
    }

    /**
     * Any event posted under this bus key finishes the screen. The subscription is handed to the
     * base activity through addSubscription.
     */
    private void initRxBus() {
        addSubscription(
                RxBus.getInstance()
                        .toObservableOnMain("video_activity_destroy_event")
                        .subscribe(new SimpleSubscriber<Event>() {
                            @Override
                            public void onNext(Event event) {
                                super.onNext(event);
                                RecorderActivity.this.finish();
                            }
                        })
        );
    }

    @Override
    public void onClick(View v) {
        // Each click is first reported for tracking and passed to the base class, then dispatched
        // by view id.
        WmdaAgent.onViewClick(v);
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.recorder_img_close) {
            ZCMTrace.trace(pageInfo(), "zcm_video_record_close_click");
            // Recording is stopped before the dialog appears, so nothing keeps recording while the
            // user decides.
            if (mPresenter.getRecordState() == 1) {
                mPresenter.stopClick();
            }
            // In this dialog the cancel button is the one that leaves: its text is "不拍了" and its
            // listener finishes the activity. The ensure button, labelled to keep shooting, only
            // dismisses the dialog.
            DeleteDialogView deleteDialogView = new DeleteDialogView(RecorderActivity.this);
            deleteDialogView.setTitle("确认放弃已拍摄视频？");
            deleteDialogView.setCancel("不拍了");
            deleteDialogView.setEnsure("继续拍摄");
            deleteDialogView.setOnEnsureClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WmdaAgent.onViewClick(view);
                    ZCMTrace.trace(pageInfo(), "zcm_video_record_drop_record_continue_click");
                    deleteDialogView.dismiss();
                }
            });
            deleteDialogView.setOnCancelClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WmdaAgent.onViewClick(view);
                    finish();
                    deleteDialogView.dismiss();
                    ZCMTrace.trace(pageInfo(), "zcm_video_record_drop_record_confirm_click");
                }
            });
            deleteDialogView.show();
            ZCMTrace.trace(pageInfo(), "zcm_video_record_drop_record_show");
        } else if (i == R.id.recorder_img_light) {
            ZCMTrace.trace(pageInfo(), "zcm_video_record_flash_click");
            mPresenter.flashClick();
        } else if (i == R.id.recorder_img_switch_camera) {
            ZCMTrace.trace(pageInfo(), "zcm_video_record_camera_switch_click");
            mPresenter.switchCameraClick();
        } else if (i == R.id.recorder_layout_filter) {
            ZCMTrace.trace(pageInfo(), "zcm_video_record_filter_click");
            // Showing the panel darkens the recorder area and selects the filter button, and
            // hiding it reverses all three steps.
            if (!inShowFilterView) {
                inShowFilterView = true;
                mFilterView.setVisibility(View.VISIBLE);
                mLayoutRecorder.setBackgroundResource(R.color.video_recorder_commonViewBackground);
                mLayoutFilter.setSelected(true);
            } else {
                inShowFilterView = false;
                mFilterView.setVisibility(View.GONE);
                mLayoutRecorder.setBackgroundResource(R.color.video_recorder_transparent);
                mLayoutFilter.setSelected(false);
            }
        } else if (i == R.id.recorder_img_record) {
            // Same rules as the record-button listener: start only from presenter state 0 and
            // below 39.9 s, and stop only from state 1.
            if (mPresenter.getRecordState() == 0) {
                long recordLength = getRecordLength();
                if (recordLength >= RECORDER_MAX_TIME) {
                    return;
                }
                mPresenter.recordClick();
            } else if (mPresenter.getRecordState() == 1) {
                mPresenter.stopClick();
            }
        } else if (i == R.id.recorder_img_complete) {
            // Below 6000 ms a toast asks for at least six seconds. Otherwise the controls are
            // disabled and composing starts, and onComposeBegin then shows the overlay.
            if (getRecordLength() < DEFAULT_RECORDER_MIN_TIME) {
                IMCustomToast.makeText(mContext.getApplicationContext(), "您需要至少拍摄6秒哦～", 3).show();
                return;
            }
            enableStatus(false);
            mPresenter.composeClick();
            ZCMTrace.trace(pageInfo(), "zcm_video_record_finish_click");
        } else if (i == R.id.recorder_img_delete) {
            // With no clips there is nothing to delete, so no dialog appears.
            if (isLastClip) {
                return;
            }
            DeleteDialogView deleteDialogView = new DeleteDialogView(this);
            deleteDialogView.setTitle("确认删除上一段视频？");
            // The roles are swapped here: the cancel button carries the delete text and its
            // listener deletes the last clip, while the ensure button keeps it.
            deleteDialogView.setCancel("删除");
            deleteDialogView.setEnsure("保留");
            deleteDialogView.setOnEnsureClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WmdaAgent.onViewClick(view);
                    deleteDialogView.dismiss();
                    ZCMTrace.trace(pageInfo(), "zcm_video_record_delete_section_reserve_click");
                }
            });

            deleteDialogView.setOnCancelClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WmdaAgent.onViewClick(view);
                    ZCMTrace.trace(pageInfo(), "zcm_video_record_delete_section_confirm_click");
                    mPresenter.deleteClick();
                    deleteDialogView.dismiss();
                    // Recomputed right after deleteClick from the presenter's remaining clips,
                    // against the full 40000 ms. E.g. 30000 ms left clears the flag.
                    if(getRecordLength() >= DEFAULT_RECORDER_MAX_TIME) {
                        mRecorderFinished = true;
                    }else {
                        mRecorderFinished = false;
                    }
                }
            });
            deleteDialogView.show();
            ZCMTrace.trace(pageInfo(), "zcm_video_record_delete_section_show");
            ZCMTrace.trace(pageInfo(), "zcm_video_record_delete_section_click");

        } else if (i == R.id.recorder_layout_root) {
            // Root clicks only matter while the filter panel is shown. The panel is hidden unless
            // the focused view is the panel itself or the recorder layout.
            View focusView = getCurrentFocus();
            if (!inShowFilterView){
                return;
            }
            // 滤镜选择框显示时，点击其他区域，将其隐藏
            if (focusView != mFilterView && focusView != mLayoutRecorder){
                inShowFilterView = false;
                mFilterView.setVisibility(View.GONE);
                mLayoutRecorder.setBackgroundResource(R.color.video_recorder_transparent);
                mLayoutFilter.setSelected(false);
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * 检查输入参数是否正确
     */
    protected boolean checkInputParameters() {
        // The checks run in order: empty path, then existence, then directory. The first failure
        // picks the toast, so at most one message is shown.
        boolean isCheckPass = true;

        IMCustomToast toast = null;
        if (StringUtils.isEmpty(mSavePath)) {
            isCheckPass = false;
            toast = IMCustomToast.makeText(mContext.getApplicationContext(), "存储路径为空", 3);
        } else {
            File file = new File(mSavePath);
            if (!file.exists()) {
                toast = IMCustomToast.makeText(mContext.getApplicationContext(), "存储路不存在", 3);
                isCheckPass = false;
            } else if (!file.isDirectory()) {
                toast = IMCustomToast.makeText(mContext.getApplicationContext(), "存储路径不是文件夹", 3);
                isCheckPass = false;
            }
        }

        if (!isCheckPass) {
            if (toast != null) {
                toast.show();
            }
        }

        return isCheckPass;
    }

    /**
     * 获取视频总长度
     */
    public long getRecordLength() {
        // Returns 0 before the presenter exists, e.g. for calls during onCreate.
        if (mPresenter == null) {
            return 0;
        }
        long recordLength = 0;
        ReadOnlyList clipsReadOnlyList = mPresenter.getClips();
        // Sums the durations of all non-null clips, which are compared elsewhere against
        // millisecond limits. E.g. clips of 4000 and 3500 give 7500.
        for (int i = 0; i < clipsReadOnlyList.size(); i++) {
            Clip clip = (Clip) clipsReadOnlyList.get(i);
            if (clip != null) {
                recordLength += clip.getDuration();
            }
        }
        return recordLength;
    }

    /**
     * 按宽高比计算录制高度（取偶数）
     *
     * @param width        视频的宽度
     * @param scale        视频宽高比
     */
    public int update(int width, float scale) {
        // update also overwrites both mCurrentWidth and mCurrentHeight, besides returning the
        // height.
        mCurrentWidth = width;
        float v = scale * width;
        // The product is truncated, then any odd remainder is subtracted to make it even. E.g.
        // 891.4 becomes 891, then 890.
        mCurrentHeight = (int)v;
        int n = mCurrentHeight % 2;
        if (n != 0){
            mCurrentHeight -= n;
        }
        return mCurrentHeight;
    }

    /**
     * 手机录制时重新显示录制所需的界面
     */
    public void showViewOnResume() {
        // Brings back the filter button, hint and title that onRecordStart hides.
        mLayoutFilter.setVisibility(View.VISIBLE);
        mTxtRecord.setVisibility(View.VISIBLE);
        mLayoutTitle.setVisibility(View.VISIBLE);
    }

        protected void refreshCircleRecorderView(){
            // Sums the progress bar's clip intervals in milliseconds and gives the record button
            // seconds, capped at 40. Null or empty lists give 0.
            List<ClipBean> progressClipList = mProgressView.getProgressClipList();
            float currentLength = 0;
            if (progressClipList != null && progressClipList.size() > 0){
                for (ClipBean bean : progressClipList){
                    currentLength += bean.getTimeInterval(); // 毫秒
                }
                // The value is 40 either when the sum is within 1000 ms of 40000 and the clips
                // total at least 40000 ms, or when the sum exceeds 40000. Otherwise e.g. 12500 ms
                // gives 12.5.
                if ((currentLength + CHECK_TIME > DEFAULT_RECORDER_MAX_TIME) && (getRecordLength() >= DEFAULT_RECORDER_MAX_TIME)){
                    currentLength = DEFAULT_RECORDER_MAX_TIME / 1000;
                }else if (currentLength > DEFAULT_RECORDER_MAX_TIME){
                    currentLength = DEFAULT_RECORDER_MAX_TIME / 1000;
                }else {
                    currentLength = currentLength / 1000;
                }
                mRecordView.setProgressNum(currentLength);
            }else {
                mRecordView.setProgressNum(0);
            }
        }

    /**
     * 注册电话广播监听器
     */
    private void registerPhoneBroadcastReceiver() {
        if (tm == null) {
            tm = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        }
        // The null check stops a repeated onResume from registering twice. Broadcasts are only
        // delivered from senders holding the permission returned by
        // PermissionsManager.getSignaturePermission.
        if (mReceiver == null) {
            mReceiver = new PhoneBroadcastReceiver();
            IntentFilter filter = new IntentFilter("android.intent.action.PHONE_STATE");
            getActivity().registerReceiver(mReceiver, filter, PermissionsManager.getSignaturePermission(), null);
        }
    }

    /**
     * 移除电话广播监听器
     */
    private void unregisterPhoneBroadcastReceiver() {
        // Clearing the field lets the next onResume register a new receiver.
        if (mReceiver != null) {
            getActivity().unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    private class PhoneBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the ringing state acts, so other call-state broadcasts are ignored. The record
            // view is paused whenever the presenter state is anything but 0.
            if (tm.getCallState() == TelephonyManager.CALL_STATE_RINGING) {
                // 来电时暂停录制
                if (mPresenter != null && mPresenter.getRecordState() != 0) {
                    mRecordView.pause();
                }
            }
        }
    }

    /**
     * Does nothing for a null context. Any context that is not an Activity needs
     * FLAG_ACTIVITY_NEW_TASK to start an activity.
     */
    public static void launcher(Context context) {
        if (context == null) {
            return;
        }

        Intent intent = new Intent(context, RecorderActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Created and registered in onResume, and unregistered and cleared in onPause.
     */
    private PhoneBroadcastReceiver mReceiver;// 电话广播接收器

    @Override
    public Activity getActivity() {
        // The receiver helpers use it to get system services and to register and unregister.
        return this;
    }

    @Override
    public CustomGLSurfaceView getPreview(){
        // Exposes the GL preview surface from the layout through the IWBRecorderView interface.
        return mSurfaceView;
    }
}
