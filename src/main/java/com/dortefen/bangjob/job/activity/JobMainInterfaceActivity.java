/*
 * Hosts the main tabbed screen: a tab host with message, talent, publish, management and setting
 * tabs, whose fragments are created the first time each tab is shown. Startup either uses an
 * already stored user or runs auto-login, and only after that does initAfterLogin add the tabs,
 * register the event-bus listeners and route any pending jump. Requests to open a tab arrive as a
 * skip path held in JobCache, written by the static start methods, intents, restored state or the
 * main_change_tab event, and MainTabIndicator.skipPage consumes it once the user is logged in.
 * Each tab switch fans out to click and visibility listeners, overflow dialog checks, float-view
 * page ids and white-screen monitoring of the visible fragment.
 */
package com.dortefen.bangjob.job.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTabHost;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.App;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.business.model.OperationsImpl;
import com.dortefen.bangjob.common.im.core.IMSDKMgr;
import com.dortefen.bangjob.common.im.utils.CommTools;
import com.dortefen.bangjob.common.im.utils.IMTrace;
import com.dortefen.bangjob.common.im.utils.IMWorker;
import com.dortefen.bangjob.common.login.MainViewModel;
import com.dortefen.bangjob.common.rx.task.job.GetSmartEntranceTask;
import com.dortefen.bangjob.common.rx.task.job.SmsRouterPathTask;
import com.dortefen.bangjob.common.start.DUTask;
import com.dortefen.bangjob.common.start.GuideRegisterPushTask;
import com.dortefen.bangjob.common.start.NumberPublishTask;
import com.dortefen.bangjob.common.task.TaskManager;
import com.dortefen.bangjob.common.view.activity.MainInterfaceBaseActivity;
import com.dortefen.bangjob.ganji.GanjiWelfareWatcher;
import com.dortefen.bangjob.job.authentication.JobAuthGuide;
import com.dortefen.bangjob.job.business.UserSafeHelper;
import com.dortefen.bangjob.job.dialog.MoveSubjectNoticeDialog;
import com.dortefen.bangjob.job.fragment.JobManagementFragment;
import com.dortefen.bangjob.job.helper.DialogCtrHelper;
import com.dortefen.bangjob.job.helper.DialogHandleHelper;
import com.dortefen.bangjob.job.helper.GetRecommendHelper;
import com.dortefen.bangjob.job.helper.MoveSubjectHelper;
import com.dortefen.bangjob.job.home.HomeDialogHelper;
import com.dortefen.bangjob.job.interfaces.IJobSkipPage;
import com.dortefen.bangjob.job.life.AppMainLifeCycle;
import com.dortefen.bangjob.job.mainmsg.MainMsgHomeFragment;
import com.dortefen.bangjob.job.model.vo.BusinessGuideVo;
import com.dortefen.bangjob.job.model.vo.JobSmartEnterVO;
import com.dortefen.bangjob.job.model.vo.JobSmartInviteEnterVO;
import com.dortefen.bangjob.job.model.vo.SmsRouterPathVo;
import com.dortefen.bangjob.job.noble.util.JobNobleDialogUtil;
import com.dortefen.bangjob.job.skin.HomeTabConfig;
import com.dortefen.bangjob.job.skin.util.HomeSkinUtils;
import com.dortefen.bangjob.job.skin.vo.HomeSkinResourceVo;
import com.dortefen.bangjob.job.skin.vo.HomeTabSkinResponse;
import com.dortefen.bangjob.job.talents.JobInviteConFragment;
import com.dortefen.bangjob.job.task.GetBusinessGuideTask;
import com.dortefen.bangjob.job.task.UploadConfTaskTask;
import com.dortefen.bangjob.job.utils.JobFunctionalUtils;
import com.dortefen.bangjob.job.utils.PushTipsHelper;
import com.dortefen.bangjob.job.utils.ThirdPartyBackEventManager;
import com.dortefen.bangjob.job.widgets.ActionFloatViewInterface;
import com.dortefen.bangjob.job.widgets.ActionFloatViewMgr;
import com.dortefen.bangjob.job.widgets.FloatDraggerView;
import com.dortefen.bangjob.module.companydetail.task.CompanyGetShareinfoTask;
import com.dortefen.bangjob.permission.LogProxy;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.core.utils.DensityUtil;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.AppTime;
import com.dortefen.client.framework.base.BaseFragment;
import com.dortefen.client.framework.base.IFragmentCallbackListener;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.constant.JobCache;
import com.dortefen.client.framework.constant.JobSharedKey;
import com.dortefen.client.framework.dialogctr.IOverflowPageExpose;
import com.dortefen.client.framework.dialogctr.OverflowCtr;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.jump.router.RouterPacketHelper;
import com.dortefen.client.framework.jump.router.core.RouterSourceHelper;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.miit.MiitManager;
import com.dortefen.client.framework.protoconfig.common.interfaces.OnlineNotificationHandler;
import com.dortefen.client.framework.protoconfig.module.share.callback.OnShareListener;
import com.dortefen.client.framework.protoconfig.module.share.vo.ShareInfo;
import com.dortefen.client.framework.protoconfig.module.video.vo.PublishVideoVo;
import com.dortefen.client.framework.roll.RollManager;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;
import com.dortefen.client.framework.service.badge.BadgeNumberManager;
import com.dortefen.client.framework.service.resource.CFCmnResService;
import com.dortefen.client.framework.user.User;
import com.dortefen.client.framework.user.UserComponent;
import com.dortefen.client.framework.user.UserHelper;
import com.dortefen.client.framework.user.login.AutoLoginViewModel;
import com.dortefen.client.framework.user.login.PushSchemeManager;
import com.dortefen.client.framework.user.login.wuba.LoginHelper;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;
import com.dortefen.client.framework.user.login.wuba.vo.MoveSubInfo;
import com.dortefen.client.framework.utils.AnotherDayCheckUtils;
import com.dortefen.client.framework.utils.InstallPackageNameUtils;
import com.dortefen.client.framework.utils.MMKVHelper;
import com.dortefen.client.framework.utils.OpFromHelper;
import com.dortefen.client.framework.utils.PermissionsTraceHelper;
import com.dortefen.client.framework.utils.ZCMCrashReport;
import com.dortefen.client.framework.utils.sp.SpManager;
import com.dortefen.client.framework.wos.WOSUtils;
import com.dortefen.client.framework.zlog.infosecurity.SecInfoHelper;
import com.dortefen.client.framework.zlog.path.ICutPage;
import com.dortefen.client.module.share.view.VideoPublishNotification;
import com.dortefen.client.module.video.videoupload.PublishVideoManager;
import com.dortefen.hrg.dialogctr.ZpDialogCtr;
import com.dortefen.hrg.sam.ScreenAnomalyMonitor;
import com.dortefen.hrg.sam.interfaces.IScreenAnomalyAction;
import com.dortefen.hrg.sam.interfaces.IScreenAnomalyActionDispatch;
import com.dortefen.hrg.sam.interfaces.IViewScreenAnomalyMonitor;
import com.dortefen.hrg.zstartup.ZInitializer;
import com.dortefen.job.dynamicupdate.DynamicUpdateApi;
import com.dortefen.loginsdk.external.LoginClient;
import com.dortefen.loginsdk.external.SimpleLoginCallback;
import com.dortefen.loginsdk.model.LoginSDKBean;
import com.dortefen.zlog.utils.FileUtils;
import com.dortefen.zp.tracecontrol.base.BaseObserver;
import com.dortefen.zpb.settle.in.assistant.AssistantTipCtr;
import com.dortefen.zpb.settle.in.assistant.view.AssistantTipView;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subjects.ReplaySubject;

/**
 * Also hosts the screen anomaly monitor and dispatches its mark and check actions to the visible
 * tab's fragment, and acts as an overflow-dialog page whose name follows the visible tab.
 */
public class JobMainInterfaceActivity extends MainInterfaceBaseActivity implements IFragmentCallbackListener, OnlineNotificationHandler, ICutPage, IViewScreenAnomalyMonitor, IScreenAnomalyActionDispatch {
    private static final String TAG = "JobMainInterfaceActivity";
    /**
     * Request codes that onActivityResult uses to pick the receiving tab fragment: 20301 goes to
     * the talent tab, and 30101 and 30102 go to the management tab.
     */
    public static final int REQUEST_CODE_TALENT_SEARCH_SELECT_CITY = 20301;//职位搜索城市
    public static final int REQUEST_CODE_MANAGMENT_JOB_JZTU = 30101;//职位截图
    public static final int REQUEST_CODE_MANAGMENT_JOB_DETAIL_BACK = 30102;//回到职位管理Tab
    public static final int REQUEST_CODE_MANAGMENT_RESUME_LIST = 50002;
    public static final int REQUEST_CODE_MANAGMENT_INVITEVIEW_LIST = 50003;
    /**
     * Results for 30 and 31 reach the setting tab only when the result code is RESULT_OK or the
     * custom 51201 below.
     */
    public static final int REQUEST_CODE_SETTING_TAKE_PICTURE_REQUESTCODE = 31;
    public static final int REQUEST_CODE_SETTING_SELETED_OK_REQUESTCODE = 30;
    public static final int REQUEST_CODE_SETTING_SELETED_OK_RESULTCODE = 51201;
    /**
     * Intent extra that checkPathFromIntent reads only when ACTION_CHANGE_TAB is missing or empty;
     * its value becomes the skip path.
     */
    public static String PARAM_PATH = "jobmaininterfaceactivity_param_path";
    // Skip paths: the tab name, then "_" and the sub page the tab's fragment opens.
    public static final String PATH_MANAGEMENT = "management";
    public static final String PATH_MANAGEMENT_JOB = "management_job";
    public static final String PATH_MANAGEMENT_RESUME = "management_resume";
    public static final String PATH_TANLENT = "tanlent";
    public static final String PATH_TANLENT_TALENT = "tanlent_talent";
    public static final String PATH_TANLENT_CHAT = "tanlent_chat";
    public static final String PATH_TANLENT_SEARCH = "tanlent_search";
    /**
     * Event name posted with TaskManager.param after a skip to the setting tab, sent both on the
     * RxBus and through DynamicUpdateApi.
     */
    public static final String CHANGE_TO_SETTING_FRAGMENT = "CHANGE_TO_SETTING_FRAGMENT";
    /**
     * Intent extra holding the skip path; it takes priority over PARAM_PATH.
     */
    public static String ACTION_CHANGE_TAB = "changetab";
    /**
     * onResume sets this back to true on every resume.
     */
    public static boolean canHandlerBingPhoneError = true;//为true时，绑定手机号失败会退出登录

    private MainViewModel mainViewModel = new MainViewModel();
    /**
     * Becomes true once a stored user is found or auto-login succeeds. Until then skipPage,
     * onNewIntent and the resume work do nothing, so skip paths stay pending in JobCache.
     */
    private boolean hasLogin = false;

    private boolean isNeedOutOpenSkip = false;//由外部跳转打开app的标记

    private UserSafeHelper userSafeHelper = new UserSafeHelper();

    private LayoutInflater mLayoutInflater;
    /**
     * Created with the activity. initView binds the tab host in init, but tabs are only added by
     * initData after login.
     */
    public MainTabIndicator mTabIndicator = new MainTabIndicator();
    
    private GanjiWelfareWatcher gjWelfareWatcher;

    private FragmentManager mFragmentManager;

    private FloatDraggerView floatDraggerView;
    private ActionFloatViewMgr mFloatViewMgr;
    private HomeSkinResourceVo mJobHomeSkinResourceVo;
    /**
     * Last non-null result of GetSmartEntranceTask. It is null until the first load succeeds, and
     * other code reads it through getJobSmartEnterVO.
     */
    private JobSmartEnterVO mJobSmartEnterVO;

    private IMTextView guideImproveImg;
    private IMImageView guideImproveImgArrow;
    /**
     * Number of guide-icon displays on the stored day. loadBusinessGuideTask seeds it, and the
     * delayed runnable in showGuideImproveImg increments and stores it.
     */
    private int times;
    /**
     * Receives each result of the auth guide dialog. Because it is a ReplaySubject, a subscriber
     * that arrives later through getAuthState still gets every value emitted so far.
     */
    ReplaySubject<Boolean> replaySubject = ReplaySubject.create();

    private View publish_icon;

    /**
     * Timer pair for the one-shot nps_join_notification. startNPSTimer overwrites both fields, so
     * the callers clear them first.
     */
    private Timer NPSTimer;
    private TimerTask NPSTimerTask;

    private HomeDialogHelper mHomeDialogHelper;

    private AssistantTipView assistantTipView;
    private AssistantTipCtr assistantTipCtr;

    /**
     * True once my_tab_unread_icon_gone has arrived and false after my_tab_unread_icon_visible; it
     * decides the setting-tab dot.
     */
    private boolean isCompanyRead;

    /**
     * Accessed through the synchronized add, remove and doOnTabClick methods, which all lock on
     * the activity.
     */
    private final List<OnTabClickListener> onTabClickListeners = new ArrayList<>();
    /**
     * Keyed by each listener's hashCode, so a listener with the same hash replaces an earlier one.
     * The values are soft references, and callTabVisiable drops entries whose listener has been
     * cleared.
     */
    private final Map<Integer, SoftReference<OnTabVisiableListener>> tabVisiableListeners = new HashMap<>();

    /**
     * Tab tag from the most recent callTabVisiable; getOverflowPageName prefers it to asking the
     * tab host.
     */
    private String lastVisiableTabId = null;

    /**
     * Registered with LoginClient in onCreate and unregistered in onDestroy. Its failure branches
     * decide when a login-SDK result ends the session.
     */
    private SimpleLoginCallback bindPhoneCallBack = new SimpleLoginCallback() {
        @Override
        public void onBindPhoneFinished(boolean success, String message) {
            super.onBindPhoneFinished(success, message);
            Logger.d(TAG, "[LoginSDK] SimpleLoginCallback onBindPhoneFinished :" + success);
            if (!success && canHandlerBingPhoneError) {
                JobFunctionalUtils.logout(JobMainInterfaceActivity.this);
            }
        }

        @Override
        public void onLoginFinished(boolean success, String message, LoginSDKBean loginSDKBean) {
            super.onLoginFinished(success, message, loginSDKBean);
            Logger.d(TAG, "[LoginSDK] SimpleLoginCallback onLoginFinished");
            if (!success) {
                // The checks run in order. A failed request whose operate value is 3 logs out even
                // when its code is 101 or 785. Otherwise those two codes keep the session, and
                // every other failure, including a null bean, logs out.
                if(loginSDKBean != null && loginSDKBean.getRequest().getOperate() == 3) {
                    JobFunctionalUtils.logout(JobMainInterfaceActivity.this);
                }else if(loginSDKBean != null && (loginSDKBean.getCode() == 101 || loginSDKBean.getCode() == 785)){
                    // 这两种错误码不退出登录
                }else {
                    JobFunctionalUtils.logout(JobMainInterfaceActivity.this);
                }
            }
        }

        @Override
        public void onLogoutFinished(boolean success, String message) {
            super.onLogoutFinished(success, message);
            Logger.d(TAG, "[LoginSDK] SimpleLoginCallback onLogoutFinished");
        }
    };
    /**
     * Covers the content until the login outcome is known; both branches of the login check in
     * onCreate hide it.
     */
    private View mask;
    /**
     * Fragment of the visible tab, set by markScreenTargetFragment. It is null before any tab is
     * marked or when the tab's fragment is not a BaseFragment. The dispatch methods and
     * scanTargetFragment read its white-screen monitor.
     */
    private BaseFragment curFragment = null;

    private ScreenAnomalyMonitor screenAnomalyMonitor = ScreenAnomalyMonitor.create("main_container", this);

    @Override
    public View getScreenScanView() {
        // The content root is the view that the screen anomaly monitor scans.
        return getWindow().getDecorView().findViewById(android.R.id.content);
    }

    @Override
    public IScreenAnomalyAction getMonitorAction() {
        return screenAnomalyMonitor;
    }

    @Override
    public IScreenAnomalyAction dispatchMarkAction() {
        // Mark and check both go to the current tab fragment's monitor, or nowhere while
        // curFragment is null.
        return curFragment != null ? curFragment.getWhiteScreenMonitor() : null;
    }

    @Override
    public IScreenAnomalyAction dispatchCheckAction() {
        return curFragment != null ? curFragment.getWhiteScreenMonitor() : null;
    }

    /**
     * Pending runnable from showGuideImproveImg. It is kept so that selecting the management tab
     * can cancel it with removeCallbacks.
     */
    private Runnable action;

    /**
     * Taken from the router_job_url extra of the last intent that had extras. skipPage passes it,
     * together with the skip path, to the tab fragment's doSkipAction.
     */
    String mJobPositionUrl;


    /**
     * Registers two drawables under share resource ids 105 and 106. It does nothing when Docker
     * has no CFCmnResService.
     */
    private void addBangjobRes() {
        CFCmnResService resService = Docker.getService(CFCmnResService.class);
        if (resService != null) {
            resService.addShareRes(105, R.drawable.main_call_phone_delete);
            resService.addShareRes(106, R.drawable.icon_im_list_item_resuinvi_arrow);
        }
    }

    private AppMainLifeCycle mAppMainLifeCycle;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {

        Logger.td(TAG, "onCreate:" + savedInstanceState);

        // All saved state except the current tab name is dropped in place before super.onCreate.
        // The fragment manager therefore has nothing to restore, and checkFragmentExist builds the
        // tab fragments again. The same bundle later reaches onRestoreInstanceState holding only
        // currentTab.
        if (savedInstanceState != null) {
            String currentTab = savedInstanceState.getString("currentTab");
            savedInstanceState.clear();
            if(!TextUtils.isEmpty(currentTab)){
                savedInstanceState.putString("currentTab", currentTab);
            }
        }
        Logger.td(TAG, "onCreate2:" + savedInstanceState);

        DynamicUpdateApi.attachApp(getApplication());
        ZInitializer.getInstance(getApplication()).initializeComponent(DUTask.class);
        ZInitializer.getInstance(getApplication()).initializeComponent(NumberPublishTask.class);

        super.onCreate(savedInstanceState);

        ZInitializer.getInstance(getApplication()).initializeComponent(GuideRegisterPushTask.class);

        checkLoginPageStatue();

        setContentView(R.layout.job_activity_main_interface);
        // init binds views through findViewById, so it must run after setContentView.
        init();
        // step1: 注册登录SDK的回调
        LoginClient.register(bindPhoneCallBack);
        //采集oaid
        ZCMTrace.traceDev("dev_oaid", MiitManager.getInstance().getOAID());
        initUserTestEvent();
        //检测上次crash更新报告wos
        reportLastCrashInfo();


        mAppMainLifeCycle = new AppMainLifeCycle();
        ProcessLifecycleOwner.get().getLifecycle().addObserver(mAppMainLifeCycle);

        User user = UserComponent.INSTANCE.getUser();
        Logger.td(TAG, String.format("onCreate user:%s,%s", hasLogin, user));
        // A stored non-empty user skips auto-login. Otherwise the auto-login callback treats a
        // null result as success and runs JobNobleDialogUtil.openApp and then initAfterLogin; any
        // other result opens the login screen. The callback returns early if the activity was
        // destroyed in the meantime.
        if (user != null && !user.isEmpty()) {
            hasLogin = true;
            mask.setVisibility(View.GONE);
            initAfterLogin();
        } else {
            mainViewModel.startAutoLogin(this, result -> {
                Logger.td(TAG, String.format("startAutoLogin result:%s,%s", hasLogin, result));
                if (isDestroyed()) {
                    return;
                }
                mask.setVisibility(View.GONE);
                if (result == null) {
                    JobNobleDialogUtil.openApp();
                    initAfterLogin();
                } else {
                    AutoLoginViewModel.jumpToLoginActivity(this);
                }
            });
        }


        // Before a kick-out the welfare watcher is closed. The watcher is still null if login
        // never finished.
        addSubscription(RxBus.getInstance().toObservableOnMain("kick_out_BEFORE")
                .subscribe(new SimpleSubscriber<Event>() {
                    @Override
                    public void onNext(Event event) {
                        super.onNext(event);

                        if (gjWelfareWatcher != null) {
                            gjWelfareWatcher.forceClose();
                        }
                    }
                }));

        PermissionsTraceHelper.launchPermissionsTrace(this);

        getHomeDialogHelper().getIncomePayEntry();
        mDialogHelper = new DialogHandleHelper();

        // Traces the installer package name and a 1 or 0 flag from the package-name check, but
        // only when InstallPackageNameUtils' ROM check passes. Any exception is only logged, so
        // onCreate still completes.
        try {
            if (InstallPackageNameUtils.isHuaweiRom()) {
                String packName = InstallPackageNameUtils.installingPackageName(this);
                ZCMTrace.traceDev("dev_installed_app_pn", packName, InstallPackageNameUtils.isZhuoyiPackageName(packName) ? "1" : "0");
            }
        } catch (Exception e) {
            com.dortefen.hrg.utils.log.Logger.e(e);
        }
    }

    private DialogHandleHelper mDialogHelper;

    /**
     * Runs once login is settled, either directly from onCreate or from the auto-login callback.
     * Tabs are added first so that the skin, whereToGo's default tab and skip routing have tab
     * views to work on. processResume is called here as well, because when auto-login finishes
     * after onResume, that resume has already skipped it.
     */
    private void initAfterLogin() {
        Logger.td(TAG, String.format("initAfterLogin:%s", hasLogin));
        // hasLogin is set before anything else so that the skipPage calls made later in this
        // method accept the pending path.
        hasLogin = true;
        mTabIndicator.initData();
        setSkinResource();
        initSkinEvent();
        whereToGo();
        userSafeHelper.checkInfo();
        loginSocket();
        checkLoginAuth();
        initShowPublishSelectEvent();
        // Stores the current uid under KEY_DIMENSION_UID in SharedPreferences.
        SpManager.getSP().setString("KEY_DIMENSION_UID", UserHelper.getUid());
        refreshSettingReadEvent();
        addVideoPublishPushNotify();
        PushTipsHelper.showPushTipsView(this);
        addTipsPushNotify();
        new AnotherDayCheckUtils().startDayCheck();
        initCancellationEvent();
        initChangeMainTabEvent();
        getSmartEntrance();
        initEventBus();
        addBangjobRes();

        gjWelfareWatcher = new GanjiWelfareWatcher(this);

        processIntent(getIntent());

        this.processResume();


        loadBusinessGuideTask();


        // Routes bjob:update_all_im_expire with a map holding an imExpireToken value.
        HashMap<String, String> map = new HashMap<>();
        map.put("imExpireToken", "7.20-im-cache-data-invalid");

        ZPRouter.jump(this, "bjob:update_all_im_expire", map);
    }

    /**
     * On job_cancellation_action_close_main, hands over to JobFunctionalUtils.cancellation with
     * this activity.
     */
    private void initCancellationEvent() {
        addSubscription(
                RxBus.getInstance().toObservableOnMain("job_cancellation_action_close_main")
                        .subscribe(new SimpleSubscriber<Event>() {
                            @Override
                            public void onNext(Event event) {
                                JobFunctionalUtils.cancellation(JobMainInterfaceActivity.this);
                            }
                        }));
    }

    /**
     * The event's attach object must be a String tab path, which goes through jumpMainTab. A null
     * attach is ignored, and a non-String attach would fail the cast.
     */
    private void initChangeMainTabEvent() {
        addSubscription(
                RxBus.getInstance().toObservableOnMain("main_change_tab")
                        .subscribe(new SimpleSubscriber<Event>() {
                            @Override
                            public void onNext(Event event) {
                                super.onNext(event);
                                if (event instanceof SimpleEvent) {
                                    SimpleEvent se = (SimpleEvent) event;
                                    if (se.getAttachObj() != null) {
                                        String tabTag = (String) se.getAttachObj();
                                        jumpMainTab(tabTag);
                                    }
                                }
                            }
                        })
        );
    }

    /**
     * update_smart_invite_data reloads the smart entrance, and that load posts
     * update_smart_invite_entry when a non-null result arrives.
     */
    private void initEventBus() {
        addSubscription(RxBus.getInstance().toObservableOnMain("update_smart_invite_data")
                .subscribe(new SimpleSubscriber<Event>() {
                    @Override
                    public void onNext(Event event) {
                        super.onNext(event);
                        getSmartEntrance();
                    }
                })
        );
    }

    private void initShowPublishSelectEvent() {
        addSubscription(
                RxBus.getInstance().toObservableOnMain("main_show_publish_select")
                        .subscribe(new SimpleSubscriber<Event>() {
                            @Override
                            public void onNext(Event event) {
                                super.onNext(event);
                                showPublishSelect();
                            }
                        }));
    }

    /**
     * Test hooks. LOGOUT logs the user out, and kill ends the process at once with killProcess
     * followed by System.exit(0); both trace the uid first.
     */
    private void initUserTestEvent() {
        //监听qemu上模拟登出的命令
        addSubscription(
                RxBus.getInstance().toObservableOnMain("LOGOUT")
                        .subscribe(new SimpleSubscriber<Event>() {
                            @Override
                            public void onNext(Event event) {
                                Logger.dn(TAG, "initUserTestEvent,logout");
                                ZCMTrace.traceDev("dev_zcm_qemu_logout", UserHelper.getUid());
                                JobFunctionalUtils.logout(JobMainInterfaceActivity.this);
                            }
                        }));
        //监听qemu上模拟杀进程的命令
        addSubscription(
                RxBus.getInstance().toObservableOnMain("kill")
                        .subscribe(new SimpleSubscriber<Event>() {
                            @Override
                            public void onNext(Event event) {
                                Logger.dn(TAG, "initUserTestEvent, kill");
                                ZCMTrace.traceDev("dev_zcm_qemu_kill", UserHelper.getUid());
                                android.os.Process.killProcess(android.os.Process.myPid());    //杀死当前进程
                                System.exit(0);   //返回值为0代表正常退出
                            }
                        }));
    }


    private void init() {
        floatDraggerView = findViewById(R.id.container_main);
        mLayoutInflater = LayoutInflater.from(this);
        mFloatViewMgr = new ActionFloatViewMgr(findViewById(R.id.float_view));
        floatDraggerView.setFloatingView(R.id.float_view);
        mFragmentManager = getSupportFragmentManager();
        guideImproveImg = (IMTextView) findViewById(R.id.guide_improve);
        guideImproveImgArrow = (IMImageView) findViewById(R.id.guide_improve_arrow);

        publish_icon = findViewById(R.id.publish_icon);
        // The publish icon and the main_show_publish_select event both lead to showPublishSelect.
        publish_icon.setOnClickListener(view -> showPublishSelect());
        ZCMTrace.trace(pageInfo(), "zp_b_publish_tab_show");

        // initView calls setup and builds the default tab data, but no tabs exist until initData
        // runs after login.
        mTabIndicator.initView();

        this.assistantTipView = (AssistantTipView) findViewById(R.id.main_assistant_view);
        this.assistantTipCtr = new AssistantTipCtr(this, assistantTipView);
        this.assistantTipCtr.onCreate();

        mask = findViewById(R.id.mask);
    }

    /**
     * Routes to the publish check with argument 0, then posts publish_guide_notify and records two
     * click traces.
     */
    private void showPublishSelect() {
        RouterPacketHelper.publishCheck(0).jump(this);
        RxBus.getInstance().postEmptyEvent("publish_guide_notify");
        ZCMTrace.trace(pageInfo(), "bjob_tab_publish_click");
        ZCMTrace.trace(pageInfo(), "zp_b_publish_tab_click");
    }

    /**
     * Applies a cached tab skin at login. The skin file is looked up under TAB_IMAGE_STORAGE_PATH,
     * using the theme's md5 as the file name. It is used only when tabSkinJudge accepts the theme
     * and the file parses to a response; otherwise the defaults from initTabData stay.
     */
    private void setSkinResource() {
        HomeSkinResourceVo.ThemeBean companyTabVo = HomeSkinUtils.getTabSkinJsonResource();
        boolean isCanSkin = HomeSkinUtils.tabSkinJudge(companyTabVo);
        Logger.dn(String.format("setSkinResource:%s", "isCanSkin:" + isCanSkin));

        if (isCanSkin) {
            HomeTabSkinResponse homeTabSkinResponse = HomeSkinUtils.getSkinBean(new File(HomeTabConfig.TAB_IMAGE_STORAGE_PATH).getAbsolutePath() + File.separator + companyTabVo.getMd5());
            if (homeTabSkinResponse != null) {
                mTabIndicator.updateTabSkinResource(homeTabSkinResponse);
                mTabIndicator.setTabData();
            }
        }
    }

    /**
     * On a home_top_view_skin_event that carries a HomeTabSkinResponse, first resets the tab data
     * to the defaults. The skin is overlaid only if the stored theme still passes tabSkinJudge,
     * and either way setTabData repaints the existing tab views on the UI thread.
     */
    public void initSkinEvent() {
        addSubscription(RxBus.getInstance().toObservableOnMain("home_top_view_skin_event")
                .subscribe(new SimpleSubscriber<Event>() {
                    @Override
                    public void onNext(Event event) {
                        super.onNext(event);
                        if (event instanceof SimpleEvent) {
                            SimpleEvent simpleEvent = (SimpleEvent) event;
                            if (simpleEvent.getAttachObj() != null
                                    && simpleEvent.getAttachObj() instanceof HomeTabSkinResponse) {
                                HomeTabSkinResponse skinResponse = (HomeTabSkinResponse) simpleEvent.getAttachObj();
                                runOnUiThread(() -> {
                                    HomeSkinResourceVo.ThemeBean companyTabVo = HomeSkinUtils.getTabSkinJsonResource();
                                    mTabIndicator.initTabData();
                                    boolean isCanSkin = HomeSkinUtils.tabSkinJudge(companyTabVo);
                                    Logger.dn(String.format("requestSkinResource:%s", "isCanSkin:" + isCanSkin));
                                    if (!isCanSkin) {
                                        mTabIndicator.setTabData();
                                        return;
                                    }
                                    mTabIndicator.updateTabSkinResource(skinResponse);
                                    mTabIndicator.setTabData();
                                });
                            }
                        }
                    }
                }));
    }

    /**
     * Both subscriptions go through addSubscription. The visible event marks the setting tab
     * unread and the gone event marks it read.
     */
    private void refreshSettingReadEvent() {
        Subscription visibleSubscription = RxBus.getInstance().toObservableOnMain("my_tab_unread_icon_visible")
                .subscribe(new Action1<Event>() {
                    @Override
                    public void call(Event event) {
                        isCompanyRead = false;
                        isShowSettingRead();
                    }
                });
        Subscription goneSubscription = RxBus.getInstance().toObservableOnMain("my_tab_unread_icon_gone")
                .subscribe(new Action1<Event>() {
                    @Override
                    public void call(Event event) {
                        isCompanyRead = true;
                        isShowSettingRead();
                    }
                });
        addSubscription(visibleSubscription);
        addSubscription(goneSubscription);
    }

    private void isShowSettingRead() {
        // The settings tab shows a dot (-1) while unread and hides it (0) once read. Neither call
        // changes the launcher badge.
        mTabIndicator.visibleUnreadByTag(MainTabIndicator.setting, isCompanyRead ? 0 : -1);
    }

    /**
     * Creates the helper on first use; later calls return the same instance.
     */
    public HomeDialogHelper getHomeDialogHelper() {
        if (mHomeDialogHelper == null) {
            mHomeDialogHelper = new HomeDialogHelper(this);
        }
        return mHomeDialogHelper;
    }

    @Override
    protected void onStart() {
        super.onStart();
        ZCMTrace.trace(pageInfo(), "bjob_enter_success");
    }

    /**
     * Reads the intent's skip path and applies it. Unless the move-subject dialog is still
     * pending, it then routes any pending push packet and resolves any SMS jump key. While
     * needShowMoveSub is true that routing is left to businessToGo, which runs after the dialog.
     */
    private void processIntent(Intent intent) {

        checkPathFromIntent(intent);
        if (mTabIndicator != null) {
            mTabIndicator.skipPage();
        }

        if (MoveSubjectHelper.needShowMoveSub) {
            return;
        }

        routerPushSchemeInfo();
        String smsJumpKey = PushSchemeManager.getInstance().getSmsJumpKey();
        if (!TextUtils.isEmpty(smsJumpKey)) {
            requestSmsRouterPath(smsJumpKey);
        }
    }

    /**
     * Records the tab, runs the overflow dialog check, then notifies every live visibility
     * listener. Entries whose soft reference is null or cleared are removed during the same pass
     * through the iterator, which avoids a concurrent modification error.
     */
    private synchronized void callTabVisiable(String visiableTabId) {
        lastVisiableTabId = visiableTabId;
        setOverflowCtrTabVisiable();
        Iterator<SoftReference<OnTabVisiableListener>> iter = tabVisiableListeners.values().iterator();
        while (iter.hasNext()) {
            SoftReference<OnTabVisiableListener> reference = iter.next();
            if (reference != null) {
                OnTabVisiableListener listener = reference.get();
                if (listener != null) {
                    listener.onTabVisiable(visiableTabId);
                    continue;
                }
            }
            iter.remove();
        }
    }

    /**
     * Picks the page name in this order: the last tab reported visible, then the tab host's
     * current tab, then the base class's name. Tab tags are mapped through
     * DialogCtrHelper.mainTabNamed.
     */
    @Nullable
    @Override
    public String getOverflowPageName() {
        if (!TextUtils.isEmpty(lastVisiableTabId)) {
            return DialogCtrHelper.mainTabNamed(lastVisiableTabId);
        }

        String curTag = mTabIndicator.getCurrentTab();
        if(!TextUtils.isEmpty(curTag)){
            return DialogCtrHelper.mainTabNamed(curTag);
        }

        return super.getOverflowPageName();
    }

    /**
     * Online notifications are suppressed while the message tab is showing.
     */
    @Override
    public boolean isShowOnlineNotification() {
        return !mTabIndicator.isCurTabMsg();
    }

    /**
     * Together with onKeyDown, a back press that the tab fragment does not consume falls through
     * to the default key handling, which lands in this empty override, so the activity is not
     * finished.
     */
    @Override
    public void onBackPressed() {
        // 屏蔽返回键的默认处理
    }

    /**
     * Shared by onResume and initAfterLogin. A pending skip path is applied first, and only when
     * none was pending is the current tab reported visible again. On the setting tab it refreshes
     * the service module and restarts the NPS timer, clearing it first so only one timer is
     * scheduled.
     */
    private void processResume() {
        if (!mTabIndicator.skipPage()) {
            this.callTabVisiable(mTabIndicator.getCurrentTab());
        }

        if (mTabIndicator.isCurTabSetting()) {
            DynamicUpdateApi.sendNotify("my_tab_my_service_module_update", "");
            this.clearNPSTimer();
            this.startNPSTimer();
        }

        RollManager.from().resume(this);

        mFloatViewMgr.reqData(this);

        // The launch-image click flag is reset before it is handled, so each click is handled
        // once.
        if (App.isClickOperationsImage) {
            App.isClickOperationsImage = false;
            OperationsImpl.handleClick(this, "launch");
        }
    }

    @Override
    protected void onResume() {
        JobMainInterfaceActivity.canHandlerBingPhoneError = true;
        try {
            // A positive startup means the cold-start time is not yet reported. Setting it to -1
            // afterwards sends the trace once per process. Example: startTime 1000, startupAppEnd
            // 1400, startupActivityOncreate 1700 and a current uptime of 2500 give A=400, B=300
            // and C=800.
            long s = AppTime.record.startup;

            if (s > 0) {
                long curt = SystemClock.uptimeMillis();

                long st = curt - s;
                if (st > 0) {
                    JSONObject extr = new JSONObject();

                    extr.put("A", AppTime.record.startupAppEnd - AppTime.record.startTime);
                    extr.put("B", AppTime.record.startupActivityOncreate - AppTime.record.startupAppEnd);
                    extr.put("C", curt - AppTime.record.startupActivityOncreate);
                    extr.put("killedTime", MMKVHelper.getKV().decodeLong("has_been_killed", 0));

                    if (AppTime.record.taskTimes.size() > 0) {
                        extr.put("tasks", AppTime.record.taskTime(extr));
                    }
                    LogProxy.d(TAG, String.format("main starttime:%s, jo:%s", st, extr));
                    ZCMTrace.traceDev("dev_app_cold_start_user_time_3", String.valueOf(st), TAG, AppTime.Record.isFirstStartAfterInstalled ? "1" : "0", "0", "1", extr.toString());
                    AppTime.record.startup = -1;
                }
            }
            // Task timings and the has_been_killed marker are cleared on every resume, whether or
            // not a trace was sent.
            if (AppTime.record.taskTimes.size() > 0) {
                AppTime.record.taskTimes.clear();
            }
            MMKVHelper.getKV().remove("has_been_killed");

            new GetRecommendHelper(this).getRecommendSwitch();

        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();

        // Before login processResume is skipped; initAfterLogin calls it once login completes.
        if (hasLogin) {
            processResume();
        }

        if (this.assistantTipCtr != null) {
            this.assistantTipCtr.onResume();
        }

        // Uploads the security info 500 ms after each resume, posted on the IM worker.
        IMWorker.postDelayed(() -> SecInfoHelper.upload(), 500);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to the tab fragment found by its tag. If that tab has never been opened it
        // has no fragment and the result is dropped. 12002 shares the management branch.
        switch (requestCode) {
            case REQUEST_CODE_MANAGMENT_JOB_JZTU:
            case REQUEST_CODE_MANAGMENT_JOB_DETAIL_BACK:
            case 12002: {
                Fragment jobManagermentFragment = this.mFragmentManager.findFragmentByTag(MainTabIndicator.management);
                if (jobManagermentFragment != null) {
                    jobManagermentFragment.onActivityResult(requestCode, resultCode, data);
                }
            }
            break;
            case REQUEST_CODE_TALENT_SEARCH_SELECT_CITY: {
                Fragment jobInviteConFragment = this.mFragmentManager.findFragmentByTag(MainTabIndicator.tanlent);
                if (jobInviteConFragment != null) {
                    jobInviteConFragment.onActivityResult(requestCode, resultCode, data);
                }
            }
            break;
            case REQUEST_CODE_SETTING_SELETED_OK_REQUESTCODE:
            case REQUEST_CODE_SETTING_TAKE_PICTURE_REQUESTCODE:{
                if (REQUEST_CODE_SETTING_SELETED_OK_RESULTCODE == resultCode
                        || Activity.RESULT_OK == resultCode) {
                    Fragment settingFragment = this.mFragmentManager.findFragmentByTag(MainTabIndicator.setting);
                    if(settingFragment != null){
                        settingFragment.onActivityResult(requestCode, resultCode, data);
                    }
                }
            }
            break;
        }
    }

    /**
     * 从intent中读取要跳转的页面路径
     */
    private void checkPathFromIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        // ACTION_CHANGE_TAB wins over PARAM_PATH. An empty result leaves any path already in
        // JobCache in place. Example: changetab "" and a path extra of "management_job" store
        // management_job.
        String changeTabStr = "";
        if (intent.hasExtra(ACTION_CHANGE_TAB)) {
            changeTabStr = intent.getStringExtra(ACTION_CHANGE_TAB);
        }

        if (TextUtils.isEmpty(changeTabStr) && intent.hasExtra(PARAM_PATH)) {
            changeTabStr = intent.getStringExtra(PARAM_PATH);
        }

        if (!TextUtils.isEmpty(changeTabStr)) {
            JobCache.getInstance().mainAcitivtySkipPath = changeTabStr;
        }

        // When the intent has extras, mJobPositionUrl is replaced by router_job_url, or by null
        // when that key is absent. An intent without extras keeps the old value.
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            this.mJobPositionUrl = bundle.getString("router_job_url");
        }
    }


    /**
     * Makes the tab name that onCreate kept into the skip path. It is applied at once if login has
     * already finished; otherwise skipPage leaves it pending for initAfterLogin. Failures are only
     * logged.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        Logger.td(TAG, "onRestoreInstanceState:" + savedInstanceState);

        if (savedInstanceState == null) {
            return;
        }
        try {
            String tabTag = savedInstanceState.getString("currentTab", "");
            if (!StringUtils.isNullOrEmpty(tabTag)) {
                JobCache.getInstance().mainAcitivtySkipPath = tabTag;
                mTabIndicator.skipPage();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e(e.toString());
        }
    }

    /**
     * Saves the current tab tag after super. A failure in either step is reported with the
     * bundle's text instead of crashing, and invokeFragmentManagerNoteStateNotSaved runs
     * afterwards in every case.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Logger.td(TAG, "onSaveInstanceState:" + outState);

        try {
            super.onSaveInstanceState(outState);
            if (outState != null) {
                outState.putString("currentTab", mTabIndicator.getCurrentTab());
            }
        } catch (Exception e) {
            ZCMCrashReport.report(e, JobMainInterfaceActivity.class.getSimpleName() + ";;outState=" + (outState != null ? outState.toString() : "null"));
        }
        this.invokeFragmentManagerNoteStateNotSaved();
    }

    /**
     * Ignored until login. A path written by the static start methods is still in JobCache and is
     * applied later, but this intent's own extras, such as router_job_url, are not read.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (hasLogin) {
            processIntent(intent);
        }
    }

    /**
     * Stops the float-view runnable and clears the NPS timer so the notification cannot fire while
     * paused.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mFloatViewMgr.pauseRunnable();
        this.clearNPSTimer();
    }

    /**
     * Loads the smart entrance with the busy indicator. A non-null result is stored and announced
     * with update_smart_invite_entry; a null result or an error keeps the previous value.
     */
    private void getSmartEntrance() {
        addSubscription(
                submitForObservableWithBusy(new GetSmartEntranceTask())
                        .subscribe(new SimpleSubscriber<JobSmartEnterVO>() {
                            @Override
                            public void onNext(JobSmartEnterVO model) {
                                if (model != null) {
                                    mJobSmartEnterVO = model;
                                    RxBus.getInstance().postEmptyEvent("update_smart_invite_entry");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }
                        }));
    }

    public JobSmartEnterVO getJobSmartEnterVO() {
        return mJobSmartEnterVO;
    }

    List<JobSmartInviteEnterVO> smartInviteEnter;

    public List<JobSmartInviteEnterVO> getSmartInviteEnter() {
        return smartInviteEnter;
    }


    private void loginSocket() {
        IMSDKMgr.getInstance().login();
    }

    /**
     * Opens the user privacy right page through the router.
     */
    private static void checkUserPrivacyRight(Context context) {
        ZPRouter.navigation(RouterSourceHelper.of(context),
                "bangjob://zcmclient/bjob:user_privacy_right_info_page");

    }

    /**
     * The first call sets the isBCSwitchPageShowed flag, opens BCSwitchActivity with a fixed
     * router URI and the caller's bundle, and returns true so that start skips the main screen.
     * Later calls find the flag and return false.
     */
    private static boolean checkBCSwitch(Context context, Bundle data) {
        if (MMKVHelper.getKV().decodeBool("isBCSwitchPageShowed", false)) {
            return false;
        }
        MMKVHelper.getKV().encode("isBCSwitchPageShowed", true);

        BCSwitchActivity.start(context, null,
                "bangjob://zcmclient/bjob:callWXMiniPro?data=%7B%22versiontype%22%3A0%2C%22wxminiproid%22%3A%22YOUR_WX_MINI_PROGRAM_ID%22%2C%22wxminipropath%22%3A%22mps%2Ftoc%2Fpages%2Fhome%2Findex%3Fsource%3Dzcmnew_denglu%22%7D",
                data);
        return true;
    }

    /**
     * Every static launch goes through here. The skip path is written to JobCache, not to the
     * intent, so a null path clears one already pending. Caller flags are added in order, and
     * FLAG_ACTIVITY_NEW_TASK is added for non-Activity contexts, which cannot start an activity
     * without it. A null context or the one-time switch page ends the call before the path is
     * written.
     */
    private static void start(Context context, String changeTabPath, Bundle data, @Nullable int[] flags) {
        if (context == null) {
            return;
        }
        if (checkBCSwitch(context, data)) {
            return;
        }
        JobCache.getInstance().mainAcitivtySkipPath = changeTabPath;
        Intent intent = new Intent();
        if (data != null) {
            intent.putExtras(data);
        }
        intent.setClass(context, JobMainInterfaceActivity.class);
        if (flags != null) {
            for (int flag : flags) {
                intent.addFlags(flag);
            }
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * CLEAR_TOP brings an existing instance forward and finishes the activities above it.
     */
    public static void startActivity(Context context, String changeTabPath) {
        start(context, changeTabPath, null, new int[]{Intent.FLAG_ACTIVITY_CLEAR_TOP});
    }

    /**
     * CLEAR_TASK together with NEW_TASK replaces the whole task with a new instance.
     */
    public static void startNewActivity(Context context, String changeTabPath) {
        start(context, changeTabPath, null, new int[]{Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK});
    }

    /**
     * Starts with no skip path, which clears any pending one. It then opens the privacy page
     * straight away, even when checkBCSwitch diverted the launch.
     */
    public static void startActivity(Context context, Bundle data) {
        startActivity(context, null, data);
        checkUserPrivacyRight(context);
    }

    public static void startActivity(Context context, String changeTabPath, Bundle data) {
        start(context, changeTabPath, data, new int[]{Intent.FLAG_ACTIVITY_CLEAR_TOP});
    }

    /**
     * Makes the talent tab the default; a skip path applied later in processIntent can still move
     * away from it. It then shows the move-subject dialog or goes on to businessToGo, and uploads
     * the push switch state in both cases.
     */
    private void whereToGo() {
        mTabIndicator.setCurTab(MainTabIndicator.tanlent);
        if (MoveSubjectHelper.needShowMoveSub) {
            showMoveSubDia();
        } else {
            businessToGo();
        }
        //上传通知开关状态
        uploadPushSwitch();
    }

    private void showMoveSubDia() {
        // The dialog shows only when the stored move-subject JSON parses and the stored user id,
        // which defaults to 0, differs from the current uid. In that case businessToGo waits for
        // the dialog's callback; in every other case it runs straight away.
        String sub = MMKVHelper.getKV("move_subject_key").decodeString("move_subject_info");

        if (!TextUtils.isEmpty(sub)) {

            JobMainInterfaceActivity activity = this;

            // 记录的用户与当前用户不同时才展示迁移弹窗
            long userId = MMKVHelper.getKV("move_subject_key").decodeLong("move_subject_show_user_id", 0);

            MoveSubInfo info = JsonUtils.getDataFromJson(sub, MoveSubInfo.class);
            if (info != null && userId != UserHelper.getUidLong()) {
                MoveSubjectNoticeDialog.show(this, info, () -> {
                    activity.businessToGo();
                });
                return;
            }
        }

        businessToGo();
    }

    /**
     * Clears needShowMoveSub so later processIntent calls route push data again. It then does one
     * of four things: stops when there is no user info, starts phone binding when the phone is
     * unbound, resolves the SMS jump key when one is pending, or routes the push packet and may
     * start settle auth.
     */
    private void businessToGo() {
        MoveSubjectHelper.needShowMoveSub = false;
        JobUserInfo userInfo = JobUserInfo.getInstance();
        if (userInfo == null) {
            return;
        }
        boolean isBindPhone = userInfo.isBindPhone();
        if (!isBindPhone) {
            LoginHelper.requestLoginBindPhone(this);
            return;
        }

        String smsJumpKey = PushSchemeManager.getInstance().getSmsJumpKey();
        if (!TextUtils.isEmpty(smsJumpKey)) {
            requestSmsRouterPath(smsJumpKey);
            return;
        }


        // highPriority is read before routerPushSchemeInfo because that call discards the packet.
        // It defaults to false, including when there is no packet or reading throws. Auth runs
        // only while it stays false, so a packet with highPriority true skips auth.
        ZPRouterPacket packet = PushSchemeManager.getInstance().getRouterPacket();
        Boolean paramOptBool = false;
        try {
            if (packet != null) {
                paramOptBool = packet.commonParamOptBool("highPriority", paramOptBool);
            }
        } catch (Exception e) {
            Logger.d("commonParamOptBool error", e.getMessage());
        }
        this.routerPushSchemeInfo();
        if (paramOptBool != null && !paramOptBool) {
            SettleHelper.Companion.auth(this);
        }
    }

    /**
     * Resolves an SMS jump key to a router path. A null reply or an error discards the key so it
     * is not retried. A valid reply sets the op-from source, traces the external launch, goes to
     * callActionByPush as JSON and is then routed like a push packet.
     */
    private void requestSmsRouterPath(String smsJumpKey) {
        addSubscription(submitForObservable(
                new SmsRouterPathTask(smsJumpKey)).subscribe(new SimpleSubscriber<SmsRouterPathVo>() {
            @Override
            public void onNext(SmsRouterPathVo pathVo) {
                if (null == pathVo) {
                    PushSchemeManager.getInstance().discardSmsJumpKey();
                    return;
                }
                OpFromHelper.setOpFrom(pathVo.opFrom);
                ZCMTrace.trace(pageInfo(), "zcm_app_external_launch", "sms", OpFromHelper.getOpFrom());
                String dataJson = JsonUtils.makeDataToJson(pathVo);
                PushSchemeManager.getInstance().callActionByPush(dataJson);

                routerPushSchemeInfo();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                PushSchemeManager.getInstance().discardSmsJumpKey();

                showErrormsg(e);
            }
        }));
    }

    @Override
    public void onFragmentCallback(Intent fCallbackIntent) {
        super.onFragmentCallback(fCallbackIntent);

        String intentAction = fCallbackIntent.getAction();

        if (intentAction == null) {
            return;
        }

        Logger.td(getTag(), "intentAction:", intentAction);

        if (intentAction.equals("action_set_tab_unread")) {
            // The count is saved under uid-suffixed keys in both MMKV and SharedPreferences before
            // the message-tab badge is updated. A count of 0 hides the badge and resets the
            // launcher badge.
            int unreadNum = fCallbackIntent.getIntExtra("unreadNum", 0);
            MMKVHelper.getKV().encode(JobSharedKey.IM_CHAT_UNREAD_COUNT + UserHelper.getUid(), unreadNum);
            SpManager.getSP().setInt(JobSharedKey.MSG_UNREAD_NUM + UserHelper.getUid(), unreadNum);
            mTabIndicator.visibleUnreadByTag(MainTabIndicator.message, unreadNum);
        } else if (intentAction.equals("ACTION_SE_TABT_INVITE_UNREAD_SHOW")) {// 展示简历邀请小红点
            // -1 shows only the talent-tab dot, and 0 hides it again.
            mTabIndicator.visibleUnreadByTag(MainTabIndicator.tanlent, -1);
        } else if (intentAction.equals("ACTION_SET_TABT_INVITE_UNREAD_HIDDEN")) {// 隐藏简历邀请小红点
            mTabIndicator.visibleUnreadByTag(MainTabIndicator.tanlent, 0);
        }
    }

    /**
     * The OCPC report runs first on every call, even when no packet is pending. With a packet it
     * navigates, sets the external-skip flag, shows the third-party back entry, and then discards
     * both the packet and the SMS key. handleThirdDeepLinkOpen reads the packet again, so it must
     * run before the discard.
     */
    private void routerPushSchemeInfo() {
        this.doOcpcReport();
        Logger.d(TAG, "routerPushSchemeInfo:" + PushSchemeManager.getInstance().getRouterPacket());
        if (PushSchemeManager.getInstance().getRouterPacket() != null) {
            ZPRouter.navigation(this, PushSchemeManager.getInstance().getRouterPacket());
            this.isNeedOutOpenSkip = true;
            this.handleThirdDeepLinkOpen();
            PushSchemeManager.getInstance().discardPushSchemeInfo();
            PushSchemeManager.getInstance().discardSmsJumpKey();
        }
    }

    //第三方deeplink打开的特殊处理
    private void handleThirdDeepLinkOpen() {
        ZPRouterPacket packet = PushSchemeManager.getInstance().getRouterPacket();
        if (packet == null) {
            return;
        }
        try {
            // Example: a thirdlinkopen object with backurl and backname set shows the back entry,
            // and backicon and source may be empty. A missing backurl or backname shows nothing.
            JSONObject json = packet.getDataJSONNoNull().optJSONObject("thirdlinkopen");

            if (json != null) {
                String backurl = json.optString("backurl");
                String backname = json.optString("backname");
                String backicon = json.optString("backicon");
                String source = json.optString("source");

                if (TextUtils.isEmpty(backurl) || TextUtils.isEmpty(backname)) {
                    return;
                }
                ThirdPartyBackEventManager.show(backicon, backname, backurl, source);
            }
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage());
        }
    }

    /**
     * Follows the same route as an intent skip: the path goes into JobCache and skipPage applies
     * it now if logged in, or later otherwise.
     */
    public void jumpMainTab(String tabTag) {
        JobCache.getInstance().mainAcitivtySkipPath = tabTag;
        mTabIndicator.skipPage();
    }

    /**
     * checkFragmentExist commits its replace asynchronously, so pending transactions are executed
     * first. Without this, findFragmentByTag would miss a fragment added in the same tab change.
     */
    private void markScreenTargetFragment(String curTabId) {
        mFragmentManager.executePendingTransactions();

        Fragment markedFragment = mFragmentManager.findFragmentByTag(curTabId);
        this.curFragment = markedFragment instanceof BaseFragment ? (BaseFragment) markedFragment : null;
    }

    /**
     * Runs before every tab change through the tab host's before-change hook, so the check runs on
     * the fragment of the tab being left.
     */
    private void scanTargetFragment() {
        if (curFragment != null && curFragment.getWhiteScreenMonitor() != null) {
            curFragment.getWhiteScreenMonitor().check();
        }
    }

    /**
     * Owns the tab host and the per-tab arrays. Position i in mTabTag, mTabContent, mTabTitle,
     * mTabIcon and mTabColor refers to the same tab, and tags are turned into positions with
     * mTabTag.indexOf.
     */
    public class MainTabIndicator implements TabHost.OnTabChangeListener {
        private IMTabHost mTabHost;
        private SimpleDraweeView guideIcon;
        private ImageView ivPublishIcon;
        private static final String message = "message";//消息
        private static final String tanlent = "tanlent";//找人
        private static final String publish = "publish";//发布按钮
        private static final String management = "management";//工作
        private static final String setting = "setting";//设置

        /**
         * Returns an empty string before initView; after that it returns the tab host's tag.
         */
        public String getCurrentTab() {
            if (mTabHost == null) {
                return "";
            }
            return mTabHost.getCurrentTabTag();
        }

        /**
         * Overlays the skin's texts, icons and colors, passing the current arrays to
         * HomeSkinUtils. The publish button image changes only when the skin supplies a drawable.
         * The tab views change only on the next setTabData.
         */
        public void updateTabSkinResource(HomeTabSkinResponse homeTabSkinResponse) {
            if (homeTabSkinResponse == null) {
                return;
            }
            mTabTitle = HomeSkinUtils.getJobTabTexts(homeTabSkinResponse, mTabTitle);
            mTabIcon = HomeSkinUtils.getJobTabIcons(homeTabSkinResponse, mTabIcon);
            mTabColor = HomeSkinUtils.getJobTabTextColor(homeTabSkinResponse, mTabColor);

            if (homeTabSkinResponse.tabPublish != null && homeTabSkinResponse.tabPublish.drawable != null) {
                ivPublishIcon.setImageDrawable(homeTabSkinResponse.tabPublish.drawable);
            }
        }

        /**
         * This order fixes the tab indexes: message 0, tanlent 1, publish 2, management 3, setting
         * 4. skipPage, setCurTab and visibleUnreadByTag convert tags through indexOf, so an
         * unknown tag becomes -1.
         */
        private List<String> mTabTag = new ArrayList<>(Arrays.asList(new String[]{message, tanlent, publish, management, setting}));

        /**
         * Container view ids in the same order as mTabTag; each tab's fragment is placed in its
         * container.
         */
        private int[] mTabContent = new int[]{R.id.zp_main_interface_tab1,//消息
                R.id.zp_main_interface_tab2,//找人
                R.id.zp_main_interface_publish,//发布按钮
                R.id.zp_main_interface_tab3,//工作
                R.id.zp_main_interface_tab4};//设置

        private String[] mTabTitle;
        private Drawable[] mTabIcon;
        private ColorStateList[] mTabColor;
        private ColorStateList colorStateList;
        private String lastMsgPageUri = null;

        /**
         * Builds one indicator from position index of the three arrays. The publish position has a
         * null icon, so its image view stays empty.
         */
        private View getTabItemView(int index) {
            View view = mLayoutInflater.inflate(R.layout.tab_item, null);
            ((ImageView) view.findViewById(R.id.tab_item_icon)).setImageDrawable(mTabIcon[index]);
            IMTextView tvTab = (IMTextView) view.findViewById(R.id.tab_item_text);
            tvTab.setText(mTabTitle[index]);
            tvTab.setTextColor(mTabColor[index]);
            return view;
        }

        /**
         * Resets titles, icons, colors and the publish image to the built-in defaults; all five
         * tabs share one color state list. It runs from initView, again from initData, and on each
         * skin event before a skin is overlaid. It also installs the before-change hook that scans
         * the outgoing fragment.
         */
        public void initTabData() {
            mTabTitle = getResources().getStringArray(R.array.zp_main_tab);
            mTabIcon = new Drawable[]{
                    JobMainInterfaceActivity.this.getDrawable(R.drawable.tab_message_icon),//消息
                    JobMainInterfaceActivity.this.getDrawable(R.drawable.tab_talent_icon),//找人
                    null,
                    JobMainInterfaceActivity.this.getDrawable(R.drawable.tab_management_icon),//工作
                    JobMainInterfaceActivity.this.getDrawable(R.drawable.tab_setting_icon),//设置
            };
            colorStateList = HomeSkinUtils.createStateListColor("#12161A", "#09D57E");
            mTabColor = new ColorStateList[]{
                    colorStateList,//消息
                    colorStateList,//找人
                    colorStateList,//发布按钮
                    colorStateList,//工作
                    colorStateList//设置
            };
            ivPublishIcon.setImageDrawable(JobMainInterfaceActivity.this.getDrawable(R.drawable.ic_main_publish2));
            mTabHost.setChangeTabListener(new IMTabHost.ChangeTabListener() {
                @Override
                public void handleBeforeChangeTab(int oldTabIndex, int newTabIndex) {
                    scanTargetFragment();
                }
            });
        }

        /**
         * Repaints the existing indicator views in place, taking each view's icon, text and color
         * from the same index of the arrays.
         */
        public void setTabData() {
            int tabCount = mTabHost.getTabWidget().getTabCount();
            if (tabCount != mTabIcon.length && tabCount != mTabTitle.length && tabCount != mTabColor.length) {
                return;
            }

            for (int i = 0; i < tabCount; i++) {
                View indicatorItemView = mTabHost.getTabWidget().getChildTabViewAt(i);
                IMTextView tvTab = (IMTextView) indicatorItemView.findViewById(R.id.tab_item_text);
                IMImageView ivTab = (IMImageView) indicatorItemView.findViewById(R.id.tab_item_icon);
                ivTab.setImageDrawable(mTabIcon[i]);
                tvTab.setText(mTabTitle[i]);
                tvTab.setTextColor(mTabColor[i]);
            }
        }

        public boolean isCurTabSetting() {
            return setting.equals(mTabHost.getCurrentTabTag());
        }

        public boolean isCurTabNearbyJob() {
            return tanlent.equals(mTabHost.getCurrentTabTag());
        }

        public boolean isCurTabManagement() {
            return management.equals(mTabHost.getCurrentTabTag());
        }

        public boolean isCurTabMsg() {
            return TextUtils.equals(message, mTabHost.getCurrentTabTag());
        }

        /**
         * Consumes the JobCache skip path once: the path is nulled before use, so a second call
         * returns false. It returns false when the tab host is not set up, before login, or when
         * no path is pending. Otherwise it returns true, even if no prefix matched and no tab
         * changed.
         */
        boolean skipPage() {
            if (mTabHost == null) {
                return false;
            }
            if(!hasLogin){
                return false;
            }
            String skipPage = JobCache.getInstance().mainAcitivtySkipPath;

            if (TextUtils.isEmpty(skipPage)) {
                return false;
            }
            JobCache.getInstance().mainAcitivtySkipPath = null;

            // The bjob:main_msg_ prefix is tested before plain message. Its URI is kept in
            // lastMsgPageUri and handed to the message fragment 100 ms later, unless onTabChanged
            // has already handed it over and cleared it.
            if(skipPage.startsWith("bjob:main_msg_")){
                lastMsgPageUri = skipPage;
                mTabHost.setCurrentTab(mTabTag.indexOf(message));
                mTabHost.postDelayed(() -> {
                    Fragment msgFragment = mFragmentManager.findFragmentByTag(message);
                    if(msgFragment instanceof MainMsgHomeFragment){
                        ((MainMsgHomeFragment) msgFragment).onMainMsgTabClick(lastMsgPageUri);
                        lastMsgPageUri = null;
                    }
                }, 100);
            }else if (skipPage.startsWith(message)) {
                mTabHost.setCurrentTab(mTabTag.indexOf(message));
            } else if (skipPage.startsWith(setting)) {
                mTabHost.setCurrentTab(mTabTag.indexOf(setting));
                // A pending TaskManager.param is sent to the setting fragment on a later pass of
                // the message loop and then cleared, so it is delivered once.
                if (!TextUtils.isEmpty(TaskManager.param)) {
                    mTabHost.post(() -> {
                        RxBus.getInstance().postEvent(new SimpleEvent<String>(CHANGE_TO_SETTING_FRAGMENT, TaskManager.param));
                        DynamicUpdateApi.sendNotify(JobMainInterfaceActivity.this.CHANGE_TO_SETTING_FRAGMENT, TaskManager.param);
                        TaskManager.param = "";
                    });
                }
            } else if (skipPage.startsWith(management)) {
                mTabHost.setCurrentTab(mTabTag.indexOf(management));
            } else if (skipPage.startsWith("tanlent")) {
                mTabHost.setCurrentTab(mTabTag.indexOf("tanlent"));
            }

            // 200 ms later the whole path and mJobPositionUrl go to the current tab's fragment, if
            // that fragment implements IJobSkipPage. Example: management_job selects index 3, and
            // the management fragment, if it implements the interface, receives
            // doSkipAction("management_job", url).
            mTabHost.postDelayed(() -> {
                String tabTag = getCurrentTab();
                Fragment mFragment = mFragmentManager.findFragmentByTag(tabTag);
                if (mFragment instanceof IJobSkipPage) {
                    ((IJobSkipPage) mFragment).doSkipAction(skipPage, mJobPositionUrl);
                }
            }, 200);
            return true;
        }

        /**
         * Binds the tab host and publish image and registers this object as the change listener
         * before setup and the default data; tabs are added later by initData.
         */
        public void initView() {
            mTabHost = (IMTabHost) findViewById(R.id.zp_main_interface_tab);
            ivPublishIcon = (ImageView) findViewById(R.id.iv_publish_icon);
            mTabHost.setOnTabChangedListener(this);
            mTabHost.setup();
            initTabData();
        }

        /**
         * Adds the five tabs in mTabTag order, each bound to its container id. The first indicator
         * gets its own click handler, which calls showTopUnread on the message fragment if one
         * exists and then selects tab 0.
         */
        public void initData() {
            this.initTabData();
            for (int i = 0; i < mTabTag.size(); i++) {
                mTabHost.addTab(
                        mTabHost.newTabSpec(mTabTag.get(i)).setIndicator(this.getTabItemView(i)).setContent(
                                mTabContent[i]));
            }
            if (mTabHost.getTabWidget() != null && mTabHost.getTabWidget().getChildCount() > 0) {
                mTabHost.getTabWidget().getChildAt(0).setOnClickListener(v -> {
                    Fragment msgFragment = mFragmentManager.findFragmentByTag(MainTabIndicator.message);
                    if(msgFragment instanceof MainMsgHomeFragment){
                        ((MainMsgHomeFragment) msgFragment).showTopUnread();
                    }
                    mTabHost.setCurrentTab(0);
                });
            }

        }

        /**
         * An unknown tag gives index -1, which the tab host ignores, so the tab does not change.
         */
        public void setCurTab(String tabTag) {
            mTabHost.setCurrentTab(mTabTag.indexOf(tabTag));
        }

        /**
         * The order matters. Click listeners and visibility are reported first, the tab's fragment
         * is created if missing, and the NPS timer is cleared and restarted below only for the
         * setting tab. Per-tab work runs next, and the white-screen target is marked last so it
         * sees the fragment that was just committed.
         */
        @Override
        public void onTabChanged(String tabId) {
            doOnTabClick(tabId);
            callTabVisiable(tabId);
            checkFragmentExist(tabId);

            clearNPSTimer();

            if (assistantTipCtr != null) {
                assistantTipCtr.onResume();
            }

            // Selecting the message tab sets float page 1, posts the workbench entry events, and
            // hands over any pending main_msg URI.
            if (message.equals(tabId)) {// 消息
                if (mFloatViewMgr != null) mFloatViewMgr.onPageShow(1);
                IMTrace.trace(pageInfo(), "bjob_xxl_xxtab_click");

                ZCMTrace.trace(pageInfo(), "xxljfrwrkzx");

                RxBus.getInstance().postEmptyEvent("job_workbench_task_rk");
                RxBus.getInstance().postEmptyEvent("job_workbench_intent_rk");
                RxBus.getInstance().postEmptyEvent("job_workbench_interactive_rk");
                RxBus.getInstance().postEmptyEvent("job_workbench_face_interview_rk");
                RxBus.getInstance().postEmptyEvent("job_workbench_boss_chosen_rk");
                RxBus.getInstance().postEmptyEvent("job_workbench_false_data_rk");
                Fragment msgFragment = mFragmentManager.findFragmentByTag(message);
                // Passes the pending bjob:main_msg_ URI, or null for a plain tab switch, and then
                // clears it.
                if(msgFragment instanceof MainMsgHomeFragment){
                   ((MainMsgHomeFragment) msgFragment).onMainMsgTabClick(lastMsgPageUri);
                   lastMsgPageUri = null;
                }
            }
            if (tanlent.equals(tabId)) {
                if (mFloatViewMgr != null) mFloatViewMgr.onPageShow(2);
                // 点击找人tab
                ZCMTrace.trace(pageInfo(), "bjob_fjqzz_click");
                RxBus.getInstance().postEmptyEvent("tab_invite_management");
            }
            // Selecting management hides the guide bubble and icon, tracing a click if either was
            // visible. It also cancels the bubble's pending runnable, so that runnable can no
            // longer show the icon or raise the stored count.
            if (management.equals(tabId)) {// 工作
                if(guideImproveImg != null){
                    if(guideImproveImg.getVisibility() == View.VISIBLE){
                        ZCMTrace.trace(pageInfo(), "zcm_guanliqipao_click");
                    }
                    guideImproveImg.setVisibility(View.GONE);
                    guideImproveImgArrow.setVisibility(View.GONE);
                    guideImproveImg.removeCallbacks(action);
                }
                if(mTabIndicator.guideIcon != null){
                    if(mTabIndicator.guideIcon.getVisibility() == View.VISIBLE){
                        ZCMTrace.trace(pageInfo(), "zcm_guanliqipao_click");
                    }
                    mTabIndicator.guideIcon.setVisibility(View.GONE);
                }
                if (mFloatViewMgr != null) mFloatViewMgr.onPageShow(3);
                ZCMTrace.trace(pageInfo(), "bjob_gl_guanl_click");
            }
            if (setting.equals(tabId)) {//设置
                if (mFloatViewMgr != null) mFloatViewMgr.onPageShow(4);
                startNPSTimer();
                ZCMTrace.trace(pageInfo(), "bjob_w_wtab_click");
            }
            // The setting-list refresh is posted on every tab change once the setting fragment
            // exists, not only when the setting tab is chosen.
            if (mFragmentManager.findFragmentByTag(setting) != null) {
                RxBus.getInstance().postEmptyEvent("SettingProxy.refresh_listdata_SettingFragment");
            }
            if (mFragmentManager.findFragmentByTag(tanlent) != null && tanlent.equals(tabId)) {
                RxBus.getInstance().postEmptyEvent("notify_tabchange_on_talent");
            }

            markScreenTargetFragment(tabId);
        }


        /**
         * Creates a tab's fragment on first show and tags it with the tab name; every
         * findFragmentByTag in this class relies on that tag. An existing fragment is kept, and
         * for setting two module refresh notices are sent instead. The publish tab has no branch,
         * so it never gets a fragment. Commits allow state loss, so a change made after
         * onSaveInstanceState still goes through.
         */
        private void checkFragmentExist(String tabId) {
            if (TextUtils.isEmpty(tabId)) {
                return;
            }
            if (mFragmentManager.findFragmentByTag(tabId) != null) {

                if (setting.equals(tabId)) {
                    DynamicUpdateApi.sendNotify("my_tab_my_service_module_update", "");
                    DynamicUpdateApi.sendNotify("my_tab_recommend_module_update", "");
                }

                return;
            }
            if (message.equals(tabId)) {
                BaseFragment messageFragment = new MainMsgHomeFragment();
                messageFragment.onAttach(JobMainInterfaceActivity.this);
                int messageContent = mTabContent[mTabTag.indexOf(message)];
                mFragmentManager.beginTransaction().replace(messageContent, messageFragment, message).commitAllowingStateLoss();
            } else
            if (tanlent.equals(tabId)) {
                ZCMTrace.trace(pageInfo(), "zcm_invite_tab");
                BaseFragment nearbyJobFragment = new JobInviteConFragment();
                nearbyJobFragment.onAttach(JobMainInterfaceActivity.this);
                int nearbyJobContent = mTabContent[mTabTag.indexOf(tanlent)];
                mFragmentManager.beginTransaction().replace(nearbyJobContent, nearbyJobFragment, tanlent).commitAllowingStateLoss();
            } else if (management.equals(tabId)) {
                BaseFragment jobManagementFragment = new JobManagementFragment();
                jobManagementFragment.onAttach(JobMainInterfaceActivity.this);
                int jobManagementContent = mTabContent[mTabTag.indexOf(management)];
                mFragmentManager.beginTransaction().replace(jobManagementContent, jobManagementFragment, management).commitAllowingStateLoss();
            } else if (setting.equals(tabId)) {
                int settingContent = mTabContent[mTabTag.indexOf(setting)];
                // The setting fragment is a dynamic JobSettingFragment built from
                // job_setting_fragment.xml and placed into the setting container under the setting
                // tag.
                DynamicUpdateApi.replaceFragment(mFragmentManager, settingContent, setting, "JobSettingFragment", false, "job_setting_fragment.xml", "");
                ZCMTrace.trace(pageInfo(), "bjob_enter_js_setting", App.releaseTime);
                ZCMTrace.trace(pageInfo(), "bjob_tab_me_page_show");
                Logger.td("js", "js Setting enter");
            }
        }

        /**
         * The number controls what shows: -1 shows only the dot, a positive number shows the
         * count, and 0 or any other negative hides both. For example, 150 shows "99+" in a 22 dp
         * wide view, while 7 shows "7" at 16 dp. A positive number also sets the launcher badge to
         * the uncapped number; a message-tab call with any other number resets it to 0. An unknown tag gives index -1,
         * getChildTabViewAt returns null, and nothing is changed.
         */
        public void visibleUnreadByTag(String tag, int number) {
            int tabIndex = mTabTag.indexOf(tag);
            if (mTabHost.getTabWidget() != null && tabIndex < mTabHost.getTabWidget().getChildCount() && mTabHost.getTabWidget().getChildTabViewAt(tabIndex) != null) {
                ImageView ivUnreadIcon = (ImageView) mTabHost.getTabWidget().getChildTabViewAt(tabIndex).findViewById(R.id.tab_unread_icon);
                TextView tvUnreadCount = (TextView) mTabHost.getTabWidget().getChildTabViewAt(tabIndex).findViewById(R.id.tab_unread_count);
                if (number == -1) {
                    ivUnreadIcon.setVisibility(View.VISIBLE);
                } else {
                    ivUnreadIcon.setVisibility(View.GONE);
                }
                if (number > 0) {
                    tvUnreadCount.setVisibility(View.VISIBLE);
                    String numStr = "";
                    if (number > 99) {
                        numStr = "99+";
                    } else {
                        numStr = number + "";
                    }
                    // The count view is 16 dp high. One or two characters get an 18 dp right
                    // margin and "99+" gets 15 dp.
                    RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) tvUnreadCount.getLayoutParams();
                    rp.height = DensityUtil.dip2px(JobMainInterfaceActivity.this, 16);
                    if (numStr.length() < 3) {
                        rp.width = DensityUtil.dip2px(JobMainInterfaceActivity.this, 16);
                        rp.rightMargin = DensityUtil.dip2px(JobMainInterfaceActivity.this, 18);

                    } else {
                        rp.width = DensityUtil.dip2px(JobMainInterfaceActivity.this, 22);
                        rp.rightMargin = DensityUtil.dip2px(JobMainInterfaceActivity.this, 15);
                    }
                    tvUnreadCount.setLayoutParams(rp);
                    tvUnreadCount.setText(numStr);
                    BadgeNumberManager.setBadgeNumber(App.getApp(), number);
                } else {
                    tvUnreadCount.setVisibility(View.GONE);
                    if (message.equals(tag)) {
                        BadgeNumberManager.setBadgeNumber(App.getApp(), 0);
                    }
                }
            }
        }

        /**
         * Shows a 16 dp remote image on the given tab's indicator and keeps the view in guideIcon,
         * so that onTabChanged can hide it when management is selected.
         */
        public void visibleManagementIcon(String tag, String picUrl) {
            int tabIndex = mTabTag.indexOf(tag);
            guideIcon = (SimpleDraweeView) mTabHost.getTabWidget().getChildTabViewAt(tabIndex).findViewById(R.id.tab_management_guide_icon);
            guideIcon.setVisibility(View.VISIBLE);
            guideIcon.setImageURI(picUrl);
            RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) guideIcon.getLayoutParams();
            rp.height = DensityUtil.dip2px(JobMainInterfaceActivity.this, 16);
            rp.width = DensityUtil.dip2px(JobMainInterfaceActivity.this, 16);
            rp.rightMargin = DensityUtil.dip2px(JobMainInterfaceActivity.this, 18);
            guideIcon.setLayoutParams(rp);
        }
    }

    /**
     * Cancels both the task and the timer thread and nulls them. It does nothing when no timer is
     * scheduled.
     */
    private void clearNPSTimer() {
        if (NPSTimerTask != null) {
            NPSTimerTask.cancel();
            NPSTimerTask = null;
        }

        if (NPSTimer != null) {
            NPSTimer.cancel();
            NPSTimer = null;
        }
    }

    /**
     * Schedules one nps_join_notification 5000 ms later on the Timer's own background thread, not
     * the main thread.
     */
    private void startNPSTimer() {
        NPSTimer = new Timer();
        NPSTimerTask = new TimerTask() {
            @Override
            public void run() {
                DynamicUpdateApi.sendNotify("nps_join_notification", "");
            }
        };
        NPSTimer.schedule(NPSTimerTask, 5000);
    }


    /**
     * Back goes to the current tab's fragment first, and the key is consumed when
     * onAcitvityBackPressed returns true. Otherwise the default handling runs and leads to the
     * empty onBackPressed above.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Fragment dFragment = mFragmentManager.findFragmentByTag(mTabIndicator.getCurrentTab());
            boolean handleResult = false;
            if (dFragment != null && dFragment instanceof BaseFragment) {
                handleResult = ((BaseFragment) dFragment).onAcitvityBackPressed();
            }
            if (handleResult) {
                return handleResult;
            }
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Undoes what onCreate set up: the roll manager, the welfare watcher if login created one, the
     * LoginClient callback, and the process lifecycle observer.
     */
    @Override
    protected final void onDestroy() {
        RollManager.from().destory();

        if (gjWelfareWatcher != null) {
            gjWelfareWatcher.forceClose();
        }

        // 注销LoginClient的回调
        LoginClient.unregister(bindPhoneCallBack);

        if (mAppMainLifeCycle != null) {
            ProcessLifecycleOwner.get().getLifecycle().removeObserver(mAppMainLifeCycle);
        }
        super.onDestroy();
    }

    /**
     * Uploads the crash file whose path is saved under crash_key, on an IO thread. The key is
     * removed when the file is gone, when the upload returns an access URL (which is traced), or
     * when the error message is "File exist". Any other error keeps the key, so the next launch
     * tries again.
     */
    private void reportLastCrashInfo() {
        String crashPath = MMKVHelper.getCrashKV().decodeString("crash_key");
        if (!TextUtils.isEmpty(crashPath)) {
            File f = new File(crashPath);
            if (!FileUtils.isFileExists(f)) {
                MMKVHelper.getCrashKV().remove("crash_key");
                return;
            }
            WOSUtils.uploadTraceFile(f.getName(), crashPath)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io()).subscribe(new SimpleSubscriber<WOSUtils.UploadResult>() {

                @Override
                public void onError(Throwable e) {
                    if (e != null && "File exist".equals(e.getMessage())) {
                        MMKVHelper.getCrashKV().remove("crash_key");
                    }
                }

                @Override
                public void onNext(WOSUtils.UploadResult uploadResult) {
                    if (uploadResult != null && uploadResult.url != null && !TextUtils.isEmpty(uploadResult.url.getAccessUrl())) {
                        ZCMTrace.traceDev("dev_zcm_crash_wos_path", uploadResult.url.getAccessUrl());
                        MMKVHelper.getCrashKV().remove("crash_key");
                    }
                }
            });
        }
    }

    /**
     * Sends the current push switch value from getAndPushSwitch. The reply is ignored and errors
     * are only logged.
     */
    public void uploadPushSwitch() {
        int push = UploadConfTaskTask.getAndPushSwitch();
        addSubscription(new UploadConfTaskTask(push)
                .exeForObservable()
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Logger.e(TAG, e.getMessage());
                    }
                }));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Logger.td(TAG, "onConfigurationChanged");
    }

    @Override
    public boolean needCustomExpose() {
        return true;
    }

    /**
     * Both watcher methods do nothing until initAfterLogin has created gjWelfareWatcher.
     */
    public void checkGjPresent() {
        if (null != gjWelfareWatcher) {
            gjWelfareWatcher.getConfigData();
        }
    }

    public void onGjWelfareStatueChanged(String tabId) {
    	if (null != gjWelfareWatcher) gjWelfareWatcher.setCurrentTabID(tabId);
    }
    /**
     * job_tips_show_msg is observed without the main-thread variant and shows the tips layer only
     * while the app is in the foreground. job_application_active_status with the string "1" shows
     * it on the main thread.
     */
    private void addTipsPushNotify() {
        //监听tips推送消息
        addSubscription(RxBus.getInstance().toObservable("job_tips_show_msg")
                .subscribe(new SimpleSubscriber<Event>() {
                    @Override
                    public void onNext(Event event) {
                        //显示tips推送浮层
                        if (!CommTools.isApplicationInBackground(JobMainInterfaceActivity.this)) {
                            PushTipsHelper.showPushTipsView(JobMainInterfaceActivity.this);
                        }
                    }
                }));

        //监听应用是否激活
        addSubscription(RxBus.getInstance().toObservableOnMain("job_application_active_status")
                .subscribe(new SimpleSubscriber<Event>() {
                    @Override
                    public void onNext(Event event) {
                        super.onNext(event);
                        if (event instanceof SimpleEvent) {
                            SimpleEvent se = (SimpleEvent) event;
                            String status = (String) se.getAttachObj();
                            if (!StringUtils.isEmpty(status) && "1".equals(status)) {
                                //显示tips推送浮层
                                PushTipsHelper.showPushTipsView(JobMainInterfaceActivity.this);
                            }
                        }
                    }
                }));

    }

    /**
     * Success events carrying a PublishVideoVo start the share flow. Failure events show a
     * 5-second type 1 notification with the video cover, and tapping its item 94 starts publishing
     * the same video again.
     */
    private void addVideoPublishPushNotify() {
        //添加视频状态监听
        addSubscription(RxBus.getInstance().toObservableOnMain("video_publish_success_event")
                .subscribe(new SimpleSubscriber<Event>() {
                    @Override
                    public void onNext(Event event) {
                        if (event instanceof SimpleEvent) {
                            SimpleEvent simpleEvent = (SimpleEvent) event;
                            if (simpleEvent.getAttachObj() != null
                                    && simpleEvent.getAttachObj() instanceof PublishVideoVo) {
                                PublishVideoVo outputVideoBean = (PublishVideoVo) simpleEvent.getAttachObj();
                                shareCompanyInfo(outputVideoBean);
                            }
                        }
                    }
                }));
        //添加视频状态监听
        addSubscription(RxBus.getInstance().toObservableOnMain("video_publish_fail_event")
                .subscribe(new SimpleSubscriber<Event>() {
                    @Override
                    public void onNext(Event event) {
                        if (event instanceof SimpleEvent) {
                            SimpleEvent simpleEvent = (SimpleEvent) event;
                            if (simpleEvent.getAttachObj() != null
                                    && simpleEvent.getAttachObj() instanceof PublishVideoVo) {
                                PublishVideoVo videoVo = (PublishVideoVo) simpleEvent.getAttachObj();
                                new VideoPublishNotification.Builder(mContext)
                                        .setDuration(5000)
                                        .setType(1)
                                        .setCoverPath(videoVo.getVideoCoverPath())
                                        .setOnItemClickListener(new VideoPublishNotification.OnItemClickListener() {
                                            @Override
                                            public void onClick(int itemId) {
                                                if (itemId == 94) {
                                                    //再次发布
                                                    PublishVideoManager.getInstance().startPublishVideo(videoVo);
                                                }
                                            }
                                        }).build().show();
                            }
                        }
                    }
                }));
    }

    /**
     * Fetches company share info with the busy indicator, then shows a 5-second type 0
     * notification with that info and the video cover; when the notification hides, task 10044 is
     * committed. A null share info shows nothing, and an error is shown as a message.
     */
    private void shareCompanyInfo(PublishVideoVo outputVideoBean) {
        addSubscription(submitForObservableWithBusy(new CompanyGetShareinfoTask()).subscribe(new SimpleSubscriber<ShareInfo>() {
            @Override
            public void onNext(ShareInfo shareInfo) {
                super.onNext(shareInfo);
                if (shareInfo != null) {
                    new VideoPublishNotification.Builder(mContext)
                            .setDuration(5000)
                            .setShareInfo(shareInfo)
                            .setCoverPath(outputVideoBean.getVideoCoverPath())
                            .setType(0)
                            .setOnShareListener(new OnShareListener() {
                                @Override
                                public void onCompleted(int shareType) {

                                }

                                @Override
                                public void onCanceled(int shareType) {

                                }

                                @Override
                                public void onFailed(int shareType, String errorMsg) {
                                }

                                @Override
                                public void onSharing(int shareType) {
                                }
                            })
                            .setOnHideListener(new VideoPublishNotification.OnHideListener() {
                                @Override
                                public void onHide() {
                                    TaskManager.commitTask("10044");
                                }
                            })
                            .build().show();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showErrormsg(e);
            }
        }));
    }

    /**
     * Shows the bubble with vo.text and hides it vo.interval seconds later; for example, an
     * interval of 3 posts the runnable after 3000 ms. If vo.picture is set, the management icon
     * appears and the incremented count and the given day are stored. Without a picture nothing is
     * stored, so the count does not grow.
     */
    private void showGuideImproveImg(BusinessGuideVo vo,int calendar) {
        ZCMTrace.trace(pageInfo(), "zcm_guanliqipao_show");
        guideImproveImg.setVisibility(View.VISIBLE);
        guideImproveImgArrow.setVisibility(View.VISIBLE);
        guideImproveImg.setText(vo.text);
        action = new Runnable() {
            @Override
            public void run() {
                guideImproveImg.setVisibility(View.GONE);
                guideImproveImgArrow.setVisibility(View.GONE);
                if(!TextUtils.isEmpty(vo.picture)){
                    mTabIndicator.visibleManagementIcon(MainTabIndicator.management, vo.picture);
                    MMKVHelper.getUserKV().encode("job_management_guide_show_times",++times);
                    MMKVHelper.getUserKV().encode("job_management_guide_show_date",calendar);
                }
            }
        };
        guideImproveImg.postDelayed(action, vo.interval * 1000);
    }

    /**
     * The stored count limits displays only on the stored day of the year. Example: stored day
     * 120, today 120, count 2 and vo.times 3 show the bubble and the count becomes 3; the next
     * load that day sees 3 < 3 fail and shows nothing. On any other day the count restarts at 0
     * and the bubble shows. A null vo or empty text shows nothing.
     */
    private void loadBusinessGuideTask() {
        // This local times hides the field of the same name; the field is set from it only when
        // the bubble is about to show.
        int times = MMKVHelper.getUserKV().decodeInt("job_management_guide_show_times",0);
        int calendar = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        int date = MMKVHelper.getUserKV().decodeInt("job_management_guide_show_date",0);
        addSubscription(new GetBusinessGuideTask()
                .exeForObservable()
                .subscribe(new SimpleSubscriber<BusinessGuideVo>() {
                    @Override
                    public void onNext(BusinessGuideVo vo) {
                        super.onNext(vo);
                        if(vo == null || TextUtils.isEmpty(vo.text)){

                        }else{
                            if(calendar == date){
                                if(times < vo.times){
                                    JobMainInterfaceActivity.this.times = times;
                                    showGuideImproveImg(vo,calendar);
                                }
                            }else{
                                JobMainInterfaceActivity.this.times = 0;
                                showGuideImproveImg(vo,calendar);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    /**
     * A missing JobUserInfo is replaced by a new instance for this check. Users in the new-user
     * publish state skip the guide, and getAuthState then emits nothing. Otherwise each dialog
     * result is passed into replaySubject.
     */
    private void checkLoginAuth() {
        JobUserInfo userInfo = JobUserInfo.getInstance();
        if (userInfo == null) {
            userInfo = new JobUserInfo();
        }
        if (userInfo.isNewUserPublishState()) {
            return;
        }
        addSubscription(JobAuthGuide.authGuideDialogObservable(this, 1).subscribe(new SimpleSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean o) {
                super.onNext(o);
                replaySubject.onNext(o);
            }
        }));
    }

    /**
     * Subscribers get every auth result emitted so far, and then any later ones.
     */
    public Observable<Boolean> getAuthState() {
        return replaySubject.asObservable();
    }

    /**
     * When an OCPC parameter is pending, it is traced and sent once in an encrypted request whose
     * reply is ignored. The parameter is emptied on every call, so the next routing does not
     * report it again.
     */
    private void doOcpcReport() {
        if (!TextUtils.isEmpty(PushSchemeManager.getInstance().ocpcParam)) {
            ZCMTrace.traceFire(pageInfo(), "dev_ocpc_report", PushSchemeManager.getInstance().ocpcParam);
            Map<String, Object> params = new HashMap<>();
            params.put("ocpcParam", PushSchemeManager.getInstance().ocpcParam);

            AbsEncryptTask<String> ocpcTask = new AbsEncryptTask.Builder()
                    .setUrl("https://report.example/zcm/startUpReport")
                    .setType(String.class)
                    .setEncrypt(true)
                    .setParams(params)
                    .create();

            ocpcTask.exeForObservable()
                    .subscribe(new SimpleSubscriber<String>() {

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }

                        @Override
                        public void onNext(String o) {
                            super.onNext(o);
                        }
                    });
        }
        PushSchemeManager.getInstance().ocpcParam = "";
    }

    /**
     * 初始化登录页状态
     */
    private void checkLoginPageStatue() {
        // Only moves the login page state from 0 to 1; any other value is left alone.
        if (UserComponent.getLoginPageState() == 0) {
            UserComponent.setLoginPageState(1);
        }
    }

    /**
     * The listener is held only softly, so the caller must keep its own strong reference for it to
     * go on being called.
     */
    public void addTabVisiableListener(OnTabVisiableListener listener) {
        tabVisiableListeners.put(listener.hashCode(), new SoftReference<>(listener));
    }

    /**
     * A listener already present by equals is ignored; doOnTabClick calls the listeners in the
     * order they were added.
     */
    public synchronized void addOnTabClickListener(OnTabClickListener listener) {
        if (onTabClickListeners.contains(listener)) return;
        onTabClickListeners.add(listener);
    }

    private synchronized void doOnTabClick(String tag) {
        for (int i = 0; i < onTabClickListeners.size(); i++) {
            onTabClickListeners.get(i).onClick(tag);
        }
    }

    public synchronized void removeOnTabClickListener(OnTabClickListener listener) {
        if (!onTabClickListeners.contains(listener)) return;
        onTabClickListeners.remove(listener);
    }

    /**
     * If this activity is an IOverflowPageExpose, runs the dialog controller check for the current
     * overflow page name. It then reports the page exposure to OverflowCtr in either case.
     */
    private void setOverflowCtrTabVisiable() {
        if (this instanceof IOverflowPageExpose) {
            ZpDialogCtr.check(this, getOverflowPageName())
                    .subscribe(new BaseObserver());
        }
        OverflowCtr.onPageExpose(this);
    }

    /**
     * Receives the tab tag on every tab change, before the tab's fragment is created.
     */
    public interface OnTabClickListener {
        void onClick(String tag);
    }

    /**
     * Receives the tab tag from callTabVisiable, on each tab change and on each resume that has no
     * pending skip path.
     */
    public interface OnTabVisiableListener {
        void onTabVisiable(String tag);
    }
}
