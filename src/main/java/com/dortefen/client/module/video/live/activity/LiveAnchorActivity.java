/*
 * Runs the anchor's live-streaming screen: a camera preview surface, plus a fragment container
 * that moves from the create page to the interaction page to the finish page. Dialogs take the
 * anchor through booking checks, job selection, a three-second countdown and ending the live.
 * Setup is a chain: remote config picks the pusher variant, creating the pusher asks for camera
 * and microphone permission, and a grant attaches the pusher to the preview and checks bookings.
 * Lifecycle methods, dialogs and the countdown post start and stop commands to the shared view
 * model, and one observer turns each command into pusher calls.
 */
package com.dortefen.client.module.video.live.activity;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zenvelor.core.preview.CustomGLSurfaceView;
import com.zenvelor.pusher.PusherParameters;
import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.IMAlertClickListener;
import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMFrameLayout;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangbang.uicomponents.utils.ScreenUtils;
import com.dortefen.bangbang.uicomponents.v2.utils.IMAlertUtil;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.core.utils.NetworkDetection;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.core.xmpermission.OnPermission;
import com.dortefen.client.core.xmpermission.PermissionState;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.base.ViewModelHelper;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.protoconfig.common.interfaces.OnlineNotificationHandler;
import com.dortefen.client.framework.user.User;
import com.dortefen.client.framework.user.UserComponent;
import com.dortefen.client.framework.utils.ZCMPermissions;
import com.dortefen.client.framework.utils.sp.SpManager;
import com.dortefen.client.module.video.live.R;
import com.dortefen.client.module.video.live.constant.LiveConstants;
import com.dortefen.client.module.video.live.dialog.LiveFirstGuideDialog;
import com.dortefen.client.module.video.live.dialog.LiveSettingAndJobListDialog;
import com.dortefen.client.module.video.live.dialog.LiveTimePickerDialog;
import com.dortefen.client.module.video.live.filter.Filter;
import com.dortefen.client.module.video.live.fragment.LiveCreateFragment;
import com.dortefen.client.module.video.live.fragment.LiveFinishFragment;
import com.dortefen.client.module.video.live.fragment.LiveInteractFragment;
import com.dortefen.client.module.video.live.listener.IWBLivePushView;
import com.dortefen.client.module.video.live.listener.OnLiveCreateListener;
import com.dortefen.client.module.video.live.listener.OnLiveInteractListener;
import com.dortefen.client.module.video.live.listener.OnLiveSelectFilterListener;
import com.dortefen.client.module.video.live.listener.OnLiveSettingDialogListener;
import com.dortefen.client.module.video.live.network.NetStateChangeObserver;
import com.dortefen.client.module.video.live.network.NetStateChangeReceiver;
import com.dortefen.client.module.video.live.popup.SelectFilterPopupWindow;
import com.dortefen.client.module.video.live.presenter.LiveStatus;
import com.dortefen.client.module.video.live.presenter.VideoLivePusherVM;
import com.dortefen.client.module.video.live.presenter.WBLivePusherPresenter;
import com.dortefen.client.module.video.live.report.LivePushReportModel;
import com.dortefen.client.module.video.live.task.LiveCheckBookTask;
import com.dortefen.client.module.video.live.task.LiveCheckViolationTask;
import com.dortefen.client.module.video.live.task.LiveConfigTask;
import com.dortefen.client.module.video.live.utils.LiveOperationUtils;
import com.dortefen.client.module.video.live.utils.StatusBarUtil;
import com.dortefen.client.module.video.live.vo.LiveConfigInfoVo;
import com.dortefen.client.module.video.live.vo.LiveFrontCheckResultVo;
import com.dortefen.client.module.video.live.vo.LiveInfoVo;
import com.dortefen.client.module.video.live.vo.LiveTimeVo;
import com.dortefen.client.module.video.live.vo.ResultStatusVo;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

import org.json.JSONObject;

/**
 * @description: 主播推流
 */
public class LiveAnchorActivity extends RxActivity implements IWBLivePushView, OnLiveCreateListener, OnLiveInteractListener, NetStateChangeObserver, OnlineNotificationHandler {
    private static final String TAG = LiveAnchorActivity.class.getSimpleName();

    /**
     * Preview and encode width in pixels; getHeight derives the height from it, so the stream
     * keeps the screen's aspect ratio.
     */
    private static final int DEFAULT_WIDTH = 720;
    private static final int DEFAULT_HEIGHT = 1280;
    /**
     * Page types passed to the job dialog; onBookLive passes TYPE_PAGE_CREATE, while the booking
     * and restore flows pass 0.
     */
    public static final int TYPE_PAGE_CREATE = 1;
    public static final int TYPE_PAGE_PUSH = 2;
    public static final int TYPE_PAGE_FINISH = 3;
    /**
     * Encoder bit rate in bits per second. getPusherParam raises it to 2,500,000 when the preview
     * height exceeds 1000 and nothing lowers it again, so the raised rate stays for the rest of
     * this activity.
     */
    private int mBitRate = 2000 * 1000;
    private int mFrameRate = 24;
    /**
     * Last height computed by getPusherParam, already rounded up to a multiple of 16.
     */
    private int mPreviewHeight = DEFAULT_HEIGHT;
    /**
     * Camera facing as reported by onCameraOpened and onCameraSwitched; mirroringClick acts only
     * while this is true.
     */
    private boolean mCameraFront = true;
    private IMFrameLayout mSurfaceContainer;
    private View mSurfaceContainerBlockBg;
    private IMLinearLayout mWarnLayout;
    private IMImageView mIvWarnIcon;
    private IMTextView mTvWarnTips;
    private IMButton mBtnWarnConfirm;
    private IMImageView mIvLiveCountdown;
    /**
     * Set only by initLivePush, which runs only for the A and B config groups. It is also null
     * before config arrives and after liveFinish or onDestroy, which is why every use checks it.
     */
    private WBLivePusherPresenter mLivePusherPresenter;
    private CustomGLSurfaceView mPreview;
    /**
     * Handed to the pusher's onCreate, but onCreate always sets it to null, so the pusher never
     * gets saved state.
     */
    private Bundle mSavedInstanceState;
    private SelectFilterPopupWindow mSelectFilterPopupWindow;
    private FragmentManager mFragmentManager;
    private VideoLivePusherVM mPushVM;
    private LiveSettingAndJobListDialog mSettingAndJobListDialog;
    /**
     * Becomes true once initLivePush registers the network receiver, so onDestroy unregisters only
     * a receiver that was registered.
     */
    private boolean hasRegisted;
    /**
     * 权限是否请求过
     */
    private boolean isPermissionsRequest;
    /**
     * Package-private so the injector can write the intent extra into it; onCreate then copies it
     * into the view model.
     */
    long mLiveId;
    private LivePushReportModel mLivePushReportModel;
    private IMTextView mBlurLayout;
    /**
     * Mirror state last sent to the pusher; it flips after each front-camera mirror click.
     */
    private boolean isShowMirroringLive = false;
    //主播是否有违规
    private boolean isCheckedViolation = false;
    /**
     * Remote config from LiveConfigTask, null until the reply arrives; the two exit dialogs read
     * their custom texts from it when LiveOperationUtils allows.
     */
    private LiveConfigInfoVo mLiveConfigInfoVo;
    /**
     * A/B group from the config: "A" picks the blur pusher, "B" the plain one, and onStartLive
     * traces the start click per group.
     */
    private String mLiveBackgroundABTest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Null is passed instead of the saved state, so the framework restores no old fragments
        // and initView always starts with a fresh create page.
        super.onCreate(null);
        // Fills mLiveId from the intent, so it must run before the id is copied into the view
        // model.
        ARouter.getInstance().inject(this);
        StatusBarUtil.transparencyBar(this);
        mSavedInstanceState = null;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_live_anchor);
        // The intent's id is stored in the view model before initView hands it to the create page.
        getPushVM().setLiveId(mLiveId);
        initView();
        // Loading config starts the pusher setup chain through changeLiveBackgroundAB; until it
        // answers, no pusher exists.
        getConfigData();
        // This observer is the only place where push commands become pusher calls; onResume posts
        // the first command.
        onObserveVM();
    }

    /**
     * Looks up the view model on first use and caches it, so every call in this activity works
     * with the same instance.
     */
    private VideoLivePusherVM getPushVM() {
        if (mPushVM == null) {
            mPushVM = ViewModelHelper.getVM(this, VideoLivePusherVM.class);
        }
        return mPushVM;
    }

    private void initView() {
        mSurfaceContainer = (IMFrameLayout) findViewById(R.id.surface_container);
        mSurfaceContainerBlockBg = findViewById(R.id.surface_container_bg_block);
        mWarnLayout = (IMLinearLayout) findViewById(R.id.layout_warn);
        mIvWarnIcon = (IMImageView) findViewById(R.id.iv_warn_icon);
        mTvWarnTips = (IMTextView) findViewById(R.id.tv_warn_tips);
        mBtnWarnConfirm = (IMButton) findViewById(R.id.btn_warn_confirm);
        mIvLiveCountdown = (IMImageView) findViewById(R.id.iv_live_countdown);

        // The popup is built before config arrives because changeLiveBackgroundAB returns early
        // while it is null and needs it to produce effect JSON.
        mSelectFilterPopupWindow = new SelectFilterPopupWindow(mContext);
        mSelectFilterPopupWindow.setFilterViewListener(mSelectFilterListener);

        mFragmentManager = getSupportFragmentManager();
        // Adds the create page with the view model's live id; commitAllowingStateLoss lets the add
        // go through even after state has been saved.
        if (mFragmentManager != null) {
            LiveCreateFragment fragment = new LiveCreateFragment();
            Bundle data = new Bundle();
            data.putLong("key_live_id", getPushVM().getLiveId());
            fragment.setArguments(data);
            mFragmentManager.beginTransaction().add(R.id.fragment_container, fragment).commitAllowingStateLoss();
        }
    }

    private void onObserveVM() {
        // A null command is ignored. True uncovers the preview, resumes the pusher and starts
        // pushing. False covers the preview only when the view model reports a user stop; in that
        // case the push stops before the pusher pauses, otherwise it pauses first and then stops.
        getPushVM().getPushCmdData().observe(this, cmd -> {
            if (cmd == null) {
                return;
            }
            Logger.d("LivePush_Act", "push cmd " + cmd);
            if (cmd) {
                setPreviewBlockBg(false);
                if (mLivePusherPresenter != null) {
                    mLivePusherPresenter.onResume();
                }
                doStartPush();
            } else {
                setPreviewBlockBg(getPushVM().isUserStopPush());
                if (getPushVM().isUserStopPush()) {
                    doStopPush();
                    if (mLivePusherPresenter != null) {
                        mLivePusherPresenter.onPause();
                    }
                    return;
                }
                if (mLivePusherPresenter != null) {
                    mLivePusherPresenter.onPause();
                }
                doStopPush();
            }
        });
    }

    private void doStopPush() {
        // Only stops the stream; the pusher itself is released by liveFinish or onDestroy, so a
        // later start command can reuse it.
        if (mLivePusherPresenter != null) {
            mLivePusherPresenter.stopLivePush();
        }
    }

    private void doStartPush() {
        LiveInfoVo liveInfo = getPushVM().getLiveInfo();
        // Pushing needs live info with a push URL; without one the create page's controls are
        // shown again so the anchor can start over.
        if (liveInfo == null || TextUtils.isEmpty(liveInfo.pushUrl)) {
            setCreateContainerVisible(true);
            return;
        }
        if (mLivePusherPresenter != null) {
            // Quality reporting gets the channel, the user's uid, the token and the biz, app id
            // and source fields of the live info; biz goes in two positions.
            mLivePusherPresenter.setQualityParam(
                    liveInfo.channelId,
                    String.valueOf(User.getInstance().getUid()),
                    liveInfo.token,
                    liveInfo.biz,
                    liveInfo.appId,
                    liveInfo.source,
                    liveInfo.biz);
            // The interaction page is shown or rejoined only after the push has been started, and
            // only when a pusher exists.
            mLivePusherPresenter.startLivePush(liveInfo.pushUrl);
            startLiveInteract();
        }
    }

    private void initPushPresenter() {
        // Any exception is printed and swallowed, so the steps after the failing one are skipped
        // without telling the user.
        try {
            //弹窗
            showGuideDialog();
            //通过GLSurfaceView，预览采集、美颜、画面抬头和水印、录制等功能
            createGLSurfaceView();
            //推流器绑定视图并初始化
            if (mLivePusherPresenter != null) {
                // attachView runs after createGLSurfaceView, so getPreView no longer returns null
                // once the pusher is attached.
                mLivePusherPresenter.attachView(this);
                mLivePusherPresenter.onCreate(mSavedInstanceState);
            }
            // Setup may run again after a later permission grant, and each run repeats the booking
            // check.
            initData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initData() {
        long liveId = getPushVM().getLiveId();
        // A non-positive id skips the check here; the create page's start button runs it later
        // with id 0.
        if (liveId > 0) {
            getBookingInfo(liveId);
        }
    }

    private void getConfigData() {
        // Each config field overrides the shared LiveConstants value only when it is positive or
        // non-empty, so a missing field keeps the earlier value. The busy state is cleared on both
        // success and error; a null reply changes nothing.
        addSubscription(submitForObservableWithBusy(new LiveConfigTask()).subscribe(new SimpleSubscriber<LiveConfigInfoVo>() {
            @Override
            public void onNext(LiveConfigInfoVo liveConfigInfoVo) {
                super.onNext(liveConfigInfoVo);
                setOnBusy(false);
                if (liveConfigInfoVo == null) {
                    return;
                }
                mLiveConfigInfoVo = liveConfigInfoVo;
                if (liveConfigInfoVo.maxPositionSelCount > 0) {
                    LiveConstants.maxPositionSelCount = liveConfigInfoVo.maxPositionSelCount;
                }
                if (liveConfigInfoVo.dayInterval > 0) {
                    LiveConstants.dayInterval = liveConfigInfoVo.dayInterval;
                }
                if (!StringUtils.isEmpty(liveConfigInfoVo.liveStartTime)) {
                    LiveConstants.liveStartTime = liveConfigInfoVo.liveStartTime;
                }
                if (!StringUtils.isEmpty(liveConfigInfoVo.liveEndTime)) {
                    LiveConstants.liveEndTime = liveConfigInfoVo.liveEndTime;
                }
                if (!StringUtils.isEmpty(liveConfigInfoVo.bookStartTime)) {
                    LiveConstants.bookStartTime = liveConfigInfoVo.bookStartTime;
                }
                if (!StringUtils.isEmpty(liveConfigInfoVo.bookEndTime)) {
                    LiveConstants.bookEndTime = liveConfigInfoVo.bookEndTime;
                }
                if (!StringUtils.isEmpty(liveConfigInfoVo.giftUrl)) {
                    LiveConstants.giftUrl = liveConfigInfoVo.giftUrl;
                }
                // The A/B value is stored even when empty; changeLiveBackgroundAB then returns
                // early and no pusher is created.
                mLiveBackgroundABTest = liveConfigInfoVo.liveBackgroundABTest;
                changeLiveBackgroundAB();

                // Unlike the fields above, tipInfo is assigned even when null, and the whole
                // config is posted on the bus under the tip-info event.
                LiveConstants.tipInfo = liveConfigInfoVo.tipInfo;
                RxBus.getInstance().postEvent(new SimpleEvent<>(LiveOperationUtils.JOB_LIVE_OPERATION_TIP_INFO, liveConfigInfoVo));

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                setOnBusy(false);
            }
        }));
    }

    /**
     * Chooses the pusher variant. Group A creates the blur pusher, applies the Gaussian blur
     * effect as both the effect and the beauty layer, and shows a button that removes it. Group B
     * creates the plain pusher. Any other value creates no pusher, so later pusher calls in this
     * activity do nothing.
     */
    private void changeLiveBackgroundAB() {
        if (mSelectFilterPopupWindow == null) {
            return;
        }
        if (TextUtils.isEmpty(mLiveBackgroundABTest)) {
            return;
        }
        if ("A".equals(mLiveBackgroundABTest)) {
            // The pusher must exist before the blur filter is sent, since mSelectFilterListener
            // drops filters while it is null.
            initLivePush(true);
            Filter filter = new Filter();
            filter.name = "模糊";
            filter.effectJson = mSelectFilterPopupWindow.generateJson("live_recorder_gaussian_blur.json");
            filter.beautyEffectJson = mSelectFilterPopupWindow.generateJson("live_recorder_gaussian_blur.json");
            mSelectFilterListener.onEffectClick(filter);
            ZCMTrace.trace(pageInfo(), "zcm_live_prepare_blur_show");
            mBlurLayout = (IMTextView) findViewById(R.id.blur_layout);
            mBlurLayout.setVisibility(View.VISIBLE);
            mBlurLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WmdaAgent.onViewClick(view);
                    mBlurLayout.setVisibility(View.GONE);
                    // Removing the blur swaps in the beauty-only effect with no filter layer, the
                    // same reset startLiveInteract performs when the live starts.
                    Filter filter = new Filter();
                    filter.name = "无滤镜";
                    filter.effectJson = null;
                    filter.beautyEffectJson = mSelectFilterPopupWindow.generateJson("live_recorder_beauty.json");
                    mSelectFilterListener.onEffectClick(filter);
                    ZCMTrace.trace(pageInfo(), "live_hide_blur_btn_clk");
                }
            });
        } else if ("B".equals(mLiveBackgroundABTest)) {
            initLivePush(false);
            ZCMTrace.trace(pageInfo(), "zcm_live_prepare_backcarmera_show");
        }
    }


    /**
     * Creates the pusher, sets the status to initializing so back presses open the enter dialog,
     * registers the network receiver and starts the permission request that leads to
     * initPushPresenter.
     */
    private void initLivePush(boolean isBlurApi) {
        //创建推流器
        mLivePusherPresenter = WBLivePusherPresenter.getInstance(mContext, isBlurApi);
        //状态改为：初始化中
        getPushVM().setLiveStatus(LiveStatus.initialize);
        NetStateChangeReceiver.registerReceiver(mContext);
        hasRegisted = true;
        initPermissions();

        //主播违规事件监听
        initAnchorViolationEvent();
        //创建直播进入房间异常
        initLiveJoinRoomExceptionEvent();

        // Resuming here does not start a push; pushing starts only through a push command.
        if (mLivePusherPresenter != null) {
            mLivePusherPresenter.onResume();
        }
    }

    private void createGLSurfaceView() {
        // The surface is created only once, so a repeated permission grant reuses it; index 0 puts
        // it beneath the container's other children.
        if (mPreview == null) {
            mPreview = new CustomGLSurfaceView(mContext);
            mSurfaceContainer.addView(mPreview, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * 预览画面背景
     *
     * @param isShow 是否显示遮挡背景
     */
    private void setPreviewBlockBg(boolean isShow) {
        mSurfaceContainerBlockBg.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    private PusherParameters getPusherParam() {
        // Builds the pusher parameters and, on every call, a new report model that
        // startLiveInteract later hands to the interaction page. Example: on a 1080x2340 screen
        // getHeight gives 1568, which exceeds 1000, so the bit rate becomes 2,500,000, kpbs "2500"
        // and the video size "720*1568".
        int width = DEFAULT_WIDTH;
        mPreviewHeight = getHeight(DEFAULT_WIDTH);
        int height = mPreviewHeight;
        if (height > 1000) {
            mBitRate = 2500 * 1000;
        }
        mLivePushReportModel = new LivePushReportModel();
        mLivePushReportModel.fps = String.valueOf(mFrameRate);
        mLivePushReportModel.kpbs = String.valueOf(mBitRate / 1000);
        mLivePushReportModel.video_size = width + "*" + height;
        // Adaptive bit rate is off, so the encoder keeps the fixed rate set above; a dropped
        // connection is retried up to 5 times with interval 3.
        return new PusherParameters.Builder().setWidth(width).setHeight(height)
                .setFrameRate(mFrameRate).setBitRate(mBitRate).setRetryCount(5)
                .setUseAdaptiveBitrate(false).setRetryInterval(3).setUseEffect(true)
                .setInputPixelFormat(43).build();
    }

    @Override
    protected void onResume() {
        // Each resume posts a start command; until live info with a push URL exists, doStartPush
        // only shows the create page's controls again.
        super.onResume();
        // Set when the anchor opened the settings screen from the permission dialog; returning
        // asks again, so a newly granted permission continues the setup.
        if (isPermissionsRequest) {
            isPermissionsRequest = false;
            initPermissions();
        }
        //开始推流
        getPushVM().cmdStartPush();
        // The network observer is registered only while resumed, so connectivity toasts appear
        // only while the screen is in the foreground.
        NetStateChangeReceiver.registerObserver(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The stop command pauses and stops the pusher through the observer; the preview is
        // covered only when the view model reports a user stop.
        getPushVM().cmdStopPush();
        NetStateChangeReceiver.unRegisterObserver(this);
    }

    private void setCreateContainerVisible(boolean visible) {
        // Shows or hides the create page's controls, and does nothing when another page is
        // current.
        if (mFragmentManager == null) {
            return;
        }
        Fragment fragment = mFragmentManager.findFragmentById(R.id.fragment_container);
        if (fragment instanceof LiveCreateFragment) {
            ((LiveCreateFragment) fragment).setCreateContainerVisible(visible);
        }
    }

    private void startLiveInteract() {
        // Rejoins the room when the interaction page is already current, as when pushing resumes
        // after a pause. Otherwise it replaces the current page with a new interaction page that
        // carries the live info and the report model from the last getPusherParam call, which is
        // null if that method never ran.
        if (mFragmentManager != null) {
            Fragment fragment = mFragmentManager.findFragmentById(R.id.fragment_container);
            if (fragment instanceof LiveInteractFragment) {
                ((LiveInteractFragment) fragment).retryJoinRoom();
            } else {
                LiveInteractFragment f = new LiveInteractFragment();
                Bundle data = new Bundle();
                data.putSerializable("key_live_info", getPushVM().getLiveInfo());
                data.putSerializable("key_live_push_report", mLivePushReportModel);
                f.setArguments(data);
                mFragmentManager.beginTransaction().replace(R.id.fragment_container, f).commitAllowingStateLoss();
                // A blur overlay still visible when the live starts is removed and the beauty-only
                // effect restored, so the push does not go on with the create page's blur.
                if (mBlurLayout != null && mBlurLayout.getVisibility() == View.VISIBLE) {
                    mBlurLayout.setVisibility(View.GONE);
                    Filter filter = new Filter();
                    filter.name = "无滤镜";
                    filter.effectJson = null;
                    filter.beautyEffectJson = mSelectFilterPopupWindow.generateJson("live_recorder_beauty.json");
                    mSelectFilterListener.onEffectClick(filter);
                }
            }
        }
    }

    /**
     * Ends the live from every exit path: rtmp error, violation, room-join failure, the confirmed
     * back press and kick-out. It releases the pusher and tells the interaction page to finish,
     * then shows the finish page when live info and a non-zero id both exist, or closes the
     * activity otherwise.
     */
    private void liveFinish() {
        //状态改为：未初始化
        getPushVM().setLiveStatus(LiveStatus.unInitialize);
        if (mLivePusherPresenter != null) {
            mLivePusherPresenter.onDestroy();
            mLivePusherPresenter = null;
        }
        // This must run while the interaction page is still current, before it is replaced below.
        stopWSRequest();
        mWarnLayout.setVisibility(View.GONE);
        if (mFragmentManager != null
                && getPushVM().getLiveInfo() != null
                && getPushVM().getLiveId() != 0) {
            Fragment fragment = mFragmentManager.findFragmentById(R.id.fragment_container);
            // A repeated call leaves the finish page already shown in place instead of committing
            // another one.
            if (fragment instanceof LiveFinishFragment) {
                return;
            }
            LiveFinishFragment f = new LiveFinishFragment();
            Bundle data = new Bundle();
            data.putLong("key_live_id", getPushVM().getLiveId());
            f.setArguments(data);
            mFragmentManager.beginTransaction().replace(R.id.fragment_container, f).commitAllowingStateLoss();
        } else {
            finish();
        }
    }

    @Override
    protected void kickOutOperate() {
        // The finish page is committed, but the activity finishes right after and the user is
        // logged out.
        liveFinish();
        finish();
        UserComponent.INSTANCE.onLogoutFromFramework();
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (hasRegisted) {
            NetStateChangeReceiver.unRegisterReceiver(mContext);
        }

        if (mLivePusherPresenter != null) {
            mLivePusherPresenter.onDestroy();
            mLivePusherPresenter = null;
        }
        // Cancelling the countdown keeps it from ticking or posting a start command after the
        // activity is destroyed.
        if (mJobTipsTimer != null) {
            mJobTipsTimer.cancel();
            mJobTipsTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back follows the view model's live status: a confirmation while live, an offer to start
        // while initializing, and the default behavior otherwise.
        switch (getPushVM().getLiveStatus()) {
            case liveing:
                closeLiveingDialog();
                break;
            case initialize:
                closeEnterDialog();
                break;
            default:
                super.onBackPressed();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from screens the settings and job dialog opened are passed to it; only the most
        // recently created dialog receives them.
        if (mSettingAndJobListDialog != null) {
            mSettingAndJobListDialog.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public CustomGLSurfaceView getPreView() {
        return mPreview;
    }

    @Override
    public PusherParameters getPusherParameters() {
        // Each call builds a new parameter set and a new report model.
        return getPusherParam();
    }

    @Override
    public void onCameraOpened(boolean isFront) {
        onCameraChange(isFront);
        if (mLivePusherPresenter != null) {
            // Beauty is switched on each time the camera opens.
            mLivePusherPresenter.onBeautyOpen();
        }
    }

    @Override
    public void onCameraSwitched(boolean isFront) {
        onCameraChange(isFront);
    }

    @Override
    public void onCameraClosed(boolean isFront) {

    }

    @Override
    public void onFlashChanged(boolean isOpen) {

    }

    @Override
    public void onPushStarted() {
        Logger.i(TAG, "onPushStarted");
    }

    @Override
    public void onPushPaused() {
        Logger.i(TAG, "onPushPaused");
    }

    @Override
    public void onPushResumed() {
        Logger.i(TAG, "onPushResumed");
    }

    @Override
    public void onPushStopped() {
        Logger.i(TAG, "onPushStopped");
    }

    @Override
    public void onCameraPreviewed(boolean isFront) {

    }

    @Override
    public void onEffectLoaded(JSONObject jsonObject) {

    }

    @Override
    public void onError(int i, String s) {
        Logger.i(TAG, "onError-->i=" + i + ";s=" + s);
    }

    @Override
    public void onDisconnect() {
        Logger.i(TAG, "onDisconnect");
        // The warning appears only on the interaction page and not while another warning is
        // showing.
        showNetworkWarn();
    }

    @Override
    public void onReconnect(String s) {
        Logger.i(TAG, "onReconnect-->s=" + s);
    }

    @Override
    public void onRecordError(int i, String s) {
        Logger.i(TAG, "onRecordError-->i=" + i + ";s=" + s);
    }

    @Override
    public void onRtmpConnecting(String s) {
        Logger.i(TAG, "onRtmpConnecting-->s=" + s);

    }

    @Override
    public void onRtmpConnected(String s) {
        Logger.i(TAG, "onRtmpConnected-->s=" + s);
    }

    @Override
    public void onRtmpStopped(String s) {
        Logger.i(TAG, "onRtmpStopped-->s=" + s);
    }

    @Override
    public void onRtmpError(int i) {
        Logger.i(TAG, "onRtmpError-->i=" + i);
        // Every rtmp error opens a new dialog that offers retry or ending the live.
        showRtmpErrorDialog();
    }

    @Override
    public void onRtmpDisconnect(String s) {
        Logger.i(TAG, "onRtmpDisconnect-->s=" + s);
    }

    @Override
    public void onBitrateChanged(int i) {
        Logger.i(TAG, "onBitrateChanged-->i=" + i);
    }

    @Override
    public void onOpenFilterChanged(boolean isOpen) {

    }

    @Override
    public void onFilterChanged(String s) {

    }

    @Override
    public void onCollectUpBitrateListener(long l) {
        Logger.i(TAG, "onCollectUpBitrateListener-->l=" + l);
    }

    @Override
    public void onCollectFPSListener(int i) {
        Logger.i(TAG, "onCollectFPSListener-->i=" + i);
    }

    @Override
    public void onOpenBeautyChanged(boolean isOpen) {

    }

    @Override
    public void onScreenCaptureOpened() {
        Logger.i(TAG, "onScreenCaptureOpened");
    }

    @Override
    public void onScreenCaptureClosed() {
        Logger.i(TAG, "onScreenCaptureClosed");
    }

    @Override
    public void onScreenCapturePrepare() {
        Logger.i(TAG, "onScreenCapturePrepare");
    }

    @Override
    public void onScreenCaptureRefused() {
        Logger.i(TAG, "onScreenCaptureRefused");
    }

    @Override
    public void onFocused(boolean b) {

    }

    @Override
    public Activity getActivity() {
        // mContext serves as the Activity for the pusher.
        return mContext;
    }

    @Override
    public void onNetConnected(int netWorkType) {
        //2-5 为移动数据网络类型
        if (netWorkType == 2 ||
                netWorkType == 3 ||
                netWorkType == 4 ||
                netWorkType == 5) {
            IMCustomToast.showAlert(mContext, "您当前网络切换至数据流量");
        }
    }

    @Override
    public void onNetDisconnected() {

    }


    // ----------------- LiveCreate ------------------- （直播创建页面回调）

    @Override
    public void onStartLive() { //点击开播
        // Only traces the A/B group; the booking check below gets id 0 rather than the stored id.
        if (!TextUtils.isEmpty(mLiveBackgroundABTest)) {
            if ("A".equals(mLiveBackgroundABTest)) {
                ZCMTrace.trace(pageInfo(), "zcm_live_prepare_blur_start_click");
            } else if ("B".equals(mLiveBackgroundABTest)) { //相机不加滤镜
                ZCMTrace.trace(pageInfo(), "zcm_live_prepare_backcarmera_start_click");
            }
        }
        //校验预约信息
        getBookingInfo(0);
    }

    @Override
    public void onBookLive() { //预约直播
        // Clears the stored live so the booking starts fresh; confirming the picker opens the job
        // dialog with the chosen time and TYPE_PAGE_CREATE.
        getPushVM().setLiveInfo(null);
        getPushVM().setLiveId(0L);
        showTimePickerDialog(TYPE_PAGE_CREATE);
    }

    @Override
    public void onStopCreateLive() { //点击关闭按钮
        // Goes through onBackPressed so closing the create page shows the same status-dependent
        // dialog as the back key.
        onBackPressed();
    }

    @Override
    public void onStopLive() { //直播关闭
        ZCMTrace.trace(pageInfo(), "zcm_live_pushing_close_click");
        onBackPressed();
    }

    @Override
    public void onFlipClick() { //翻转
        switchCamera();
    }

    @Override
    public void onFilterClick() { //滤镜
        filterClick();
    }

    @Override
    public void onMirroringClick() { //镜像
        mirroringClick();
    }

    private void onCameraChange(boolean isFront) {
        mCameraFront = isFront;
    }

    /**
     * 获取当前预约的直播间
     */
    private void getBookingInfo(long liveId) {
        // Asks the booking check task about liveId. A positive id in the reply replaces the stored
        // one before the status switch, so the job dialogs below use it; statuses outside -1 to 3
        // do nothing, and an error shows its message.
        addSubscription(submitForObservableWithBusy(new LiveCheckBookTask(liveId)).subscribe(new SimpleSubscriber<LiveFrontCheckResultVo>() {
            @Override
            public void onNext(LiveFrontCheckResultVo liveFrontCheckResultVo) {
                super.onNext(liveFrontCheckResultVo);
                setOnBusy(false);
                if (liveFrontCheckResultVo == null) {
                    return;
                }
                if (liveFrontCheckResultVo.liveId > 0) {
                    getPushVM().setLiveId(liveFrontCheckResultVo.liveId);
                }
                switch (liveFrontCheckResultVo.status) {
                    case 0://设置职位
                        showAddJobDialog(null, 0, getPushVM().getLiveId());
                        break;
                    case -1://清空直播id并提示错误信息
                        // Status -1 drops the stored id, including one just taken from this reply.
                        getPushVM().setLiveId(0L);
                        if (!StringUtils.isEmpty(liveFrontCheckResultVo.msg)) {
                            IMCustomToast.showAlert(mContext, liveFrontCheckResultVo.msg);
                        }
                        break;
                    case 1: //提示用户是否继续开播，若否则开启新的直播
                        showBookingTipsDialog(liveFrontCheckResultVo);
                        break;
                    case 2: //设置职位
                        showAddJobDialog(null, 0, getPushVM().getLiveId());
                        break;
                    case 3: //恢复未结束的直播
                        showRestoreLiveDialog(liveFrontCheckResultVo);
                        break;
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                setOnBusy(false);
                showErrormsg(e);
            }
        }));
    }

    /**
     * 提示使用是否继续开播
     */
    private void showBookingTipsDialog(LiveFrontCheckResultVo mLiveFrontCheckResultVo) {
        // Yes keeps the stored id; the other button clears the id and live info first, because
        // showAddJobDialog reads the id from the view model and not from its liveId argument.
        IMAlert alert = IMAlertUtil.createAlert(mContext,
                "提示",
                mLiveFrontCheckResultVo.msg,
                "是",
                "不，开启新直播",
                null,
                new IMAlertClickListener(true, null) {
                    @Override
                    protected void alertClick(View btnView, int w, Object o) {
                        //设置职位
                        showAddJobDialog(null, 0, getPushVM().getLiveId());
                    }
                },
                new IMAlertClickListener(true, null) {
                    @Override
                    protected void alertClick(View btnView, int w, Object o) {
                        getPushVM().setLiveId(0L);
                        getPushVM().setLiveInfo(null);
                        showAddJobDialog(null, 0, 0L);
                    }
                });
        // This dialog can be dismissed by back or an outside tap, which opens no job dialog.
        alert.setCancelable(true);
        alert.setCanceledOnTouchOutside(true);
        alert.show();
    }

    /**
     * 时间设置弹框
     */
    private void showTimePickerDialog(int livePageType) {
        // livePageType is captured for the confirm callback, which passes the picked time and the
        // current view-model id on to the job dialog.
        LiveTimePickerDialog dialog = new LiveTimePickerDialog(mContext, new LiveTimePickerDialog.OnConfirmListener() {
            @Override
            public void onClick(LiveTimeVo liveTime) {
                showAddJobDialog(liveTime, livePageType, getPushVM().getLiveId());
            }
        });
        dialog.show();
    }

    /**
     * 设置职位
     */
    private void showAddJobDialog(LiveTimeVo liveTime, int livePageType, long liveId) {
        // Each call creates a new dialog and replaces the earlier reference that onActivityResult
        // forwards to. The liveId argument is not read; the dialog gets the view model's id.
        mSettingAndJobListDialog = new LiveSettingAndJobListDialog(mContext);
        mSettingAndJobListDialog.setLiveId(getPushVM().getLiveId());
        mSettingAndJobListDialog.setLiveTime(liveTime);
        mSettingAndJobListDialog.setLiveType(livePageType);
        mSettingAndJobListDialog.setOnLiveSettingDialogListener(mOnLiveSettingDialogListener);
        mSettingAndJobListDialog.show();
        ZCMTrace.trace(pageInfo(), "zcm_live_position_shelf_show");
    }

    private OnLiveSettingDialogListener mOnLiveSettingDialogListener = new OnLiveSettingDialogListener() {
        @Override
        public void startLive(LiveInfoVo liveInfo) {
            // Starting needs live info with a push URL, otherwise the click is ignored. The info
            // is stored before the countdown because the countdown ends in a start command that
            // reads it through doStartPush.
            if (liveInfo == null || StringUtils.isEmpty(liveInfo.pushUrl)) {
                return;
            }
            getPushVM().setLiveInfo(liveInfo);
            //开播推流动画
            createAnimationStart();
        }

        @Override
        public void bookSuccess() {

        }
    };

    /**
     * Three-second countdown with one-second ticks that runs before going live;
     * createAnimationStart starts it and onDestroy cancels it.
     */
    private CountDownTimer mJobTipsTimer = new CountDownTimer(3000, 1000) {
        //倒计时图片
        final int[] countId = new int[]{
                R.drawable.live_start_countdown_one,
                R.drawable.live_start_countdown_two,
                R.drawable.live_start_countdown_three
        };

        @Override
        public void onTick(long millisUntilFinished) {
            //开播推流动画
            int index = (int) (millisUntilFinished / 1000);

            // The index is the number of whole seconds left, so the images are picked from the
            // end: about 2999 ms gives 2 and the three image, 1999 gives 1, 999 gives 0 and the
            // one image. A tick of exactly 3000 would give 3, which the range check skips.
            if (countId != null) {
                if (index >= 0 && index < countId.length) {
                    mIvLiveCountdown.setImageResource(countId[index]);
                    mIvLiveCountdown.setVisibility(View.VISIBLE);
                    // The create page's controls are hidden once the countdown image appears.
                    setCreateContainerVisible(false);
                }
            }

            // 缩放动画
            mIvLiveCountdown.setScaleX(0);
            mIvLiveCountdown.setScaleY(0);

            // Each tick resets the scale to 0 and grows the image to full size on both axes over
            // one second, matching the tick interval.
            ObjectAnimator alpha = ObjectAnimator.ofFloat(mIvLiveCountdown, "scaleX", 0f, 1.0f);
            alpha.setDuration(1000);

            ObjectAnimator scale = ObjectAnimator.ofFloat(mIvLiveCountdown, "scaleY", 0f, 1.0f);
            scale.setDuration(1000);

            AnimatorSet set = new AnimatorSet();
            set.playTogether(alpha, scale);
            set.start();
        }

        @Override
        public void onFinish() {
            // When the activity is finishing, the countdown ends without a start command;
            // otherwise the command goes through the observer to doStartPush.
            if (isFinishing()) {
                cancel();
                mIvLiveCountdown.setVisibility(View.GONE);
                return;
            }
            mIvLiveCountdown.setVisibility(View.GONE);
            getPushVM().cmdStartPush();
            cancel();
        }
    };

    private void createAnimationStart() {
        if (mJobTipsTimer != null) {
            mJobTipsTimer.start();
        }
    }

    private void startWSRequest() {
        if (mFragmentManager == null) {
            return;
        }
        Fragment fragment = mFragmentManager.findFragmentById(R.id.fragment_container);
        if (fragment instanceof LiveInteractFragment) {
            ((LiveInteractFragment) fragment).startPush();
        }
    }

    private void stopWSRequest() {
        if (mFragmentManager == null) {
            return;
        }
        Fragment fragment = mFragmentManager.findFragmentById(R.id.fragment_container);
        // Tells the interaction page to finish the live; on any other page nothing happens.
        if (fragment instanceof LiveInteractFragment) {
            ((LiveInteractFragment) fragment).finishLive();
        }
    }

    private void mirroringClick() {
        // Mirroring works only with the front camera; the new state is sent to the pusher first,
        // then the flag flips.
        if (mCameraFront) {
            if (mLivePusherPresenter != null) {
                mLivePusherPresenter.mirror(!isShowMirroringLive);
            }
            isShowMirroringLive = !isShowMirroringLive;
        } else {
            IMCustomToast.showAlert(Docker.getGlobalContext(), "后置摄像头不支持镜像");
        }
    }

    private void switchCamera() {
        if (mLivePusherPresenter != null) {
            mLivePusherPresenter.switchCamera();
        }
    }

    //滤镜选择
    private OnLiveSelectFilterListener mSelectFilterListener = new OnLiveSelectFilterListener() {

        // Filters from the popup, the A/B blur setup and the blur reset all reach the pusher here,
        // and are dropped while no pusher exists.
        @Override
        public void onEffectClick(Filter filter) {
            if (mLivePusherPresenter != null) {
                mLivePusherPresenter.setFilter(filter);
            }
        }
    };

    private void filterClick() {
        if (mSelectFilterPopupWindow != null) {
            mSelectFilterPopupWindow.show(mSurfaceContainer);
        }
    }

    /**
     * 推流出错提示
     */
    private void showRtmpErrorDialog() {
        // Retry posts a new start command, which resumes the pusher and pushes again through the
        // observer; End calls liveFinish.
        IMAlertUtil.createAlert(mContext,
                "提示",
                "直播出错",
                "重试",
                "结束",
                null,
                new IMAlertClickListener(true, null) {
                    @Override
                    protected void alertClick(View btnView, int w, Object o) {
                        getPushVM().cmdStartPush();
                    }
                },
                new IMAlertClickListener(true, null) {
                    @Override
                    protected void alertClick(View btnView, int w, Object o) {
                        liveFinish();
                    }
                }).show();
    }

    /**
     * 网络断开提示
     */
    private void showNetworkWarn() {
        // Returns when a warning, including the violation warning, is already showing, so a
        // disconnect never replaces it.
        if (mWarnLayout.getVisibility() == View.VISIBLE) {
            return;
        }
        if (mFragmentManager == null) {
            return;
        }
        Fragment fragment = mFragmentManager.findFragmentById(R.id.fragment_container);
        // The fragment found here is the one the reconnect button later asks to rejoin the room.
        if (fragment instanceof LiveInteractFragment) {
            mWarnLayout.setVisibility(View.VISIBLE);
            mIvWarnIcon.setVisibility(View.GONE);
            mTvWarnTips.setText("网络已断开，请确认网络");
            mBtnWarnConfirm.setText("重新连接");
            mBtnWarnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WmdaAgent.onViewClick(view);
                    // Reconnecting needs a network and an existing pusher; otherwise the warning
                    // stays up.
                    if (!NetworkDetection.isNetworkAvailable(mContext)) {
                        IMCustomToast.showAlert(mContext, "暂无网络，请稍后重试~");
                        return;
                    }
                    if (mLivePusherPresenter != null) {
                        mWarnLayout.setVisibility(View.GONE);
                        ((LiveInteractFragment) fragment).retryJoinRoom();
                        getPushVM().cmdStartPush();
                        ZCMTrace.trace(pageInfo(), "zcm_live_network_disconnection_confirm_click");
                    }
                }
            });
        }
    }

    /**
     * 直播违规提示
     *
     * @param msg 提示文案，为空时使用默认文案
     */
    private void showViolationWarn(String msg) {
        // Unlike the network warning, this one shows the icon and overwrites any warning already
        // up; confirming ends the live.
        mWarnLayout.setVisibility(View.VISIBLE);
        mIvWarnIcon.setVisibility(View.VISIBLE);
        mTvWarnTips.setText(StringUtils.isEmpty(msg) ? "检测到您的直播违规\n您的直播已被关停" : msg);
        mBtnWarnConfirm.setText("我知道了");
        mBtnWarnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                liveFinish();
            }
        });
    }

    /**
     * 显示恢复直播弹窗
     */
    private void showRestoreLiveDialog(LiveFrontCheckResultVo liveFrontCheckResultVo) {
        // Nothing happens without a reply or live info. The info is stored before the dialog so
        // Continue can push straight away; the other button clears it again.
        if (liveFrontCheckResultVo == null) {
            return;
        }
        if (liveFrontCheckResultVo.liveInfo == null) {
            return;
        }
        getPushVM().setLiveInfo(liveFrontCheckResultVo.liveInfo);
        IMAlertUtil.createAlert(mContext,
                "提示",
                StringUtils.isEmpty(liveFrontCheckResultVo.msg) ? "你有未结束的直播，是否继续" : liveFrontCheckResultVo.msg,
                "继续",
                "不，开启新直播",
                null,
                new IMAlertClickListener(true, null) {
                    @Override
                    protected void alertClick(View btnView, int w, Object o) {
                        //继续推流
                        getPushVM().cmdStartPush();
                    }
                },
                new IMAlertClickListener(true, null) {
                    @Override
                    protected void alertClick(View btnView, int w, Object o) {
                        getPushVM().setLiveId(0L);
                        getPushVM().setLiveInfo(null);
                        showAddJobDialog(null, 0, 0L);
                    }
                }).show();
    }

    //关闭直播弹窗
    private void closeLiveingDialog() {
        // isShowDialog chooses between the configured texts and the defaults, and only the default
        // variant has a body message.
        boolean isShowDialog = LiveOperationUtils.isShowLiveingDialog(mLiveConfigInfoVo);
        String cancel = "取消";
        String finish = "结束直播";
        String liveFinishTxt = "是否确认结束直播";
        String msg = null;
        if (isShowDialog) {
            ZCMTrace.trace(pageInfo(), "zcm_live_pushing_custom_exit_dialog_show");
            msg = null;
            // These reads dereference mLiveConfigInfoVo and its livingDialog, so
            // isShowLiveingDialog must pass only when both are set.
            finish = TextUtils.isEmpty(mLiveConfigInfoVo.livingDialog.leftTitle) ? finish : mLiveConfigInfoVo.livingDialog.leftTitle;
            cancel = TextUtils.isEmpty(mLiveConfigInfoVo.livingDialog.rightTitle) ? cancel : mLiveConfigInfoVo.livingDialog.rightTitle;
            liveFinishTxt = TextUtils.isEmpty(mLiveConfigInfoVo.livingDialog.title) ? liveFinishTxt : mLiveConfigInfoVo.livingDialog.title;
        } else {
            cancel = "取消";
            finish = "结束直播";
            liveFinishTxt = "是否确认结束直播";
            msg = "观众正在赶来的路上，确定关闭直播么？";
        }

        // The cancel text goes with the first listener, which only traces, and the finish text
        // with the second, which ends the live; only the default variant traces the confirm.
        IMAlertUtil.createAlert(mContext,
                liveFinishTxt,
                msg,
                cancel,
                finish,
                null,
                new IMAlertClickListener(true, null) {
                    @Override
                    protected void alertClick(View btnView, int w, Object o) {
                        if (!isShowDialog) {
                            ZCMTrace.trace(pageInfo(), "zcm_live_pushing_close_dialog_cancel_click");
                        } else {
                            ZCMTrace.trace(pageInfo(), "zcm_live_pushing_custom_exit_dialog_cancel_click");
                        }
                    }
                },
                new IMAlertClickListener(true, null) {
                    @Override
                    protected void alertClick(View btnView, int w, Object o) {
                        liveFinish();
                        if (!isShowDialog) {
                            ZCMTrace.trace(pageInfo(), "zcm_live_pushing_close_dialog_confirm_click");
                        }
                    }
                }).show();
    }

    //关闭创建页弹窗
    private void closeEnterDialog() {
        boolean isShowDialog = LiveOperationUtils.isShowEnterDialog(mLiveConfigInfoVo);
        // Without a configured prompt, back simply closes the activity; with one, each text falls
        // back to its default when the configured value is empty.
        if (!isShowDialog) {
            finish();
            return;
        }
        String stay = "残忍离开";
        String starLive = "立即开播";
        String msg = "直播时长满10分钟，平台会为您增加曝光量，留下来体验一下吧~";
        // These reads depend on isShowEnterDialog passing only when the config and its enterDialog
        // are set.
        stay = TextUtils.isEmpty(mLiveConfigInfoVo.enterDialog.leftTitle) ? stay : mLiveConfigInfoVo.enterDialog.leftTitle;
        starLive = TextUtils.isEmpty(mLiveConfigInfoVo.enterDialog.rightTitle) ? starLive : mLiveConfigInfoVo.enterDialog.rightTitle;
        msg = TextUtils.isEmpty(mLiveConfigInfoVo.enterDialog.title) ? msg : mLiveConfigInfoVo.enterDialog.title;
        // The message goes in the title with no body; the first button asks the create page to
        // start the live, and the button built from stay closes the activity.
        IMAlertUtil.createAlert(mContext,
                msg,
                null,
                starLive,
                stay,
                null,
                new IMAlertClickListener(true, null) {
                    @Override
                    protected void alertClick(View btnView, int w, Object o) {
                        //直接开始推流
                        Fragment fragment = mFragmentManager.findFragmentById(R.id.fragment_container);
                        // If the create page is no longer current, the start button does nothing.
                        if (fragment instanceof LiveCreateFragment) {
                            ((LiveCreateFragment) fragment).startLive();
                            ZCMTrace.trace(pageInfo(), "zcm_live_back_toast_click_live");
                        }
                    }
                },
                new IMAlertClickListener(true, null) {
                    @Override
                    protected void alertClick(View btnView, int w, Object o) {
                        finish();
                    }
                }).show();
        ZCMTrace.trace(pageInfo(), "zcm_live_back_toast_show");
    }


    /**
     * 推流异常结束
     */
    private void initLiveJoinRoomExceptionEvent() {
        // Every event on this tag ends the live, including repeats, which leave the finish page in
        // place.
        addSubscription(RxBus.getInstance().toObservableOnMain("live_join_room_exception").subscribe(new SimpleSubscriber<Event>() {
            @Override
            public void onNext(Event event) {
                liveFinish();
            }
        }));
    }


    /**
     * 主播违规事件监听
     */
    private void initAnchorViolationEvent() {
        // Only the first violation event runs a check; nothing in this class resets
        // isCheckedViolation, so later events are ignored.
        addSubscription(RxBus.getInstance().toObservableOnMain("live_anchor_check_violation").subscribe(new SimpleSubscriber<Event>() {
            @Override
            public void onNext(Event event) {
                if (isCheckedViolation) {
                    return;
                }
                isCheckedViolation = true;
                checkViolationTask();
            }
        }));
    }

    /**
     * 主播违规数据校验
     */
    private void checkViolationTask() {
        LiveInfoVo liveInfo = getPushVM().getLiveInfo();
        // Without live info there is no channel to check, so the activity closes directly and
        // skips the finish page.
        if (liveInfo == null) {
            finish();
            return;
        }
        addSubscription(submitForObservable(new LiveCheckViolationTask(getPushVM().getLiveId(), liveInfo.channelId)).subscribe(new SimpleSubscriber<ResultStatusVo>() {
            @Override
            public void onNext(ResultStatusVo resultStatusVo) {
                super.onNext(resultStatusVo);
                //status为-1时显示违规提示，否则结束直播
                if (resultStatusVo != null && resultStatusVo.status == -1) {
                    showViolationWarn(resultStatusVo.msg);
                    return;
                }
                liveFinish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                liveFinish();
            }
        }));
    }

    /**
     * 首次进入显示直播说明弹窗
     */
    private void showGuideDialog() {
        // The flag defaults to true, so the guide shows on the first setup and is marked seen as
        // soon as it is shown, whether or not the anchor reads it.
        boolean isFirstShowGuide = SpManager.getSP().getBoolean("key_first_live_guide", true);
        if (isFirstShowGuide) {
            LiveFirstGuideDialog mLiveFirstGuideDialog = new LiveFirstGuideDialog(mContext, R.style.live_dialog_goku);
            mLiveFirstGuideDialog.show();
            //设置为已看过
            SpManager.getSP().setBoolean("key_first_live_guide", false);
        }
    }

    /**
     * 按屏幕宽高比计算预览高度，并向上取整为16的倍数
     */
    private int getHeight(int width) {
        int screenWidth = ScreenUtils.getScreenWidth(mContext);
        int screenHeight = ScreenUtils.getScreenHeight(mContext);
        // Example: width 720 on a 1080x2340 screen gives 2340*720/1080 = 1560; adding 15 and
        // dividing by 16 gives 98, and times 16 that is 1568. Integer division drops the remainder
        // at each step.
        return (screenHeight * width / screenWidth + 15) / 16 * 16;
    }

    /**
     * 初始化权限申请
     */
    private void initPermissions() {
        // The cast requires mContext to be a BaseActivity. A grant runs initPushPresenter, so it
        // runs again after a grant that follows the settings round trip; a denial opens the
        // settings dialog.
        ZCMPermissions.with((BaseActivity) mContext)
                .permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission() {
                        initPushPresenter();
                    }

                    @Override
                    public void noPermission(List<PermissionState> permissionStateList) {
                        showPermissionsDialog();
                    }
                });
    }

    /**
     * 权限申请提示弹窗
     */
    private void showPermissionsDialog() {
        IMAlert alert = IMAlertUtil.createAlert(
                mContext,
                "开启权限",
                "为了让直播更流畅，请开启相机、麦克风权限",
                "立即开启",
                "取消",
                null,
                new IMAlertClickListener(true, null) {
                    @Override
                    protected void alertClick(View btnView, int w, Object o) {
                        // This flag makes the next onResume request the permissions again.
                        isPermissionsRequest = true;
                        ZCMPermissions.gotoPermissionSettings(mContext);
                    }
                },
                new IMAlertClickListener(true, null) {
                    @Override
                    protected void alertClick(View btnView, int w, Object o) {
                        // Cancel closes the activity, since the setup cannot go on without camera
                        // and microphone.
                        finish();
                    }
                });
        alert.setCancelable(false);
        alert.setCanceledOnTouchOutside(false);
        // The dialog cannot be cancelled, so the back key is handled here: it dismisses the dialog
        // and closes the activity, and returning false leaves the event unconsumed.
        alert.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                dialog.dismiss();
                finish();
            }
            return false;
        });
        alert.show();
    }

    @Override
    public boolean isShowOnlineNotification() {
        return false;
    }
}
