/*
 * Runs the app's launch screen: it records cold-start timings, traces first install and the launch
 * source, and then decides where to go. With no logged-in user it fetches config, checks for
 * updates and may show an operations launch view before calling startMain. With a user it goes
 * straight to main when a push, scheme or SMS jump is pending, and otherwise finishes unless it is
 * the task root. The operationStatus field is shared by the launch view's callbacks and
 * checkLoginAndOperation, and it decides whether the screen waits or moves on. The privacy
 * overrides send the user to the gateway page or to a simple login or launch page.
 */
package com.dortefen.bangjob.common.login.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.dortefen.bangbang.uicomponents.utils.StatusBarHelper;
import com.dortefen.bangjob.App;
import com.dortefen.bangjob.AppLike;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.business.model.OperationsImpl;
import com.dortefen.bangjob.common.im.msg.minicard.XMiniCardHelper;
import com.dortefen.bangjob.common.login.LaunchInitTask;
import com.dortefen.bangjob.common.login.proxy.LaunchViewModel;
import com.dortefen.bangjob.common.operations.OpNewLaunchView;
import com.dortefen.bangjob.common.push.PushHelper;
import com.dortefen.bangjob.common.push.PushIntentHelper;
import com.dortefen.bangjob.common.update.HttpUpdateHelper;
import com.dortefen.bangjob.job.simple.LaunchSimpleActivity;
import com.dortefen.bangjob.job.simple.SimpleLoginActivity;
import com.dortefen.bangjob.job.skin.HomeTabConfig;
import com.dortefen.bangjob.job.skin.task.HomeSkinResourceTask;
import com.dortefen.bangjob.job.skin.util.HomeSkinUtils;
import com.dortefen.bangjob.job.skin.vo.HomeSkinResourceVo;
import com.dortefen.bangjob.job.skin.vo.HomeTabSkinResponse;
import com.dortefen.bangjob.operations.callback.OpListenerAdapter;
import com.dortefen.bangjob.operations.model.Advertisement;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.EmptyEvent;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.framework.AppTime;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.protoconfig.module.router.RouterSourceType;
import com.dortefen.client.framework.user.User;
import com.dortefen.client.framework.user.UserComponent;
import com.dortefen.client.framework.user.login.PushSchemeManager;
import com.dortefen.client.framework.utils.AgreePrivacyHelper;
import com.dortefen.client.framework.utils.AndroidUtil;
import com.dortefen.client.framework.utils.MMKVHelper;
import com.dortefen.client.framework.utils.sp.SpManager;
import com.dortefen.wand.spi.android.ServiceProvider;

import java.io.File;

import org.json.JSONObject;

import static com.dortefen.client.framework.component.trace.ZCMTrace.trace;
import static com.dortefen.client.framework.component.trace.ZCMTrace.traceDev;
import static com.dortefen.client.framework.component.trace.ZCMTrace.traceFire;

public class LaunchActivity extends BaseLaunchActivity {

    private static final String TAG = "LaunchActivity";
    /**
     * Assigned only in initLaunchView, so it stays null when no advert layout is inflated;
     * checkLoginAndOperation reads it only after the "running" test, so that path never touches
     * it.
     */
    private OpNewLaunchView launchView;
    /**
     * Holds "default", "running" or "complete". It becomes "running" when the countdown starts or
     * an ad is shown, and "complete" on skip, click, close or scheme bypass.
     */
    private String operationStatus = "default";
    /**
     * Checked in onCreate on first start: the install trace fires unless this path under the data
     * directory exists as a regular file.
     */
    private final String DB_DIR = "/data/com.dortefen.bangjob/com.dortefen.bangjob/Local Store/ANTON";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Uptime stamp for this onCreate; init later splits cold-start time into segments around
        // it.
        AppTime.record.startupActivityOncreate = SystemClock.uptimeMillis();
        Logger.td(TAG, String.format("activity.onCreate,starttime:%s", AppTime.record.startupActivityOncreate - AppTime.record.startup));
        // Reset on every launch; only onOperationClick sets it back to true.
        App.isClickOperationsImage = false;

        //开屏界面沉浸式状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //设置透明状态栏,这样才能让 ContentView 向上
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        String first_installed = SpManager.getSP().getString("first_installed");

        AppTime.initFirstStart();
        if (TextUtils.isEmpty(first_installed)) {
            traceFire(pageInfo(), "bjob_first_started");

            try {
                //判断文件是否存在
                File pathDbDir = new File(Environment.getDataDirectory(), DB_DIR);
                // True when the path is missing or is a directory, so only an existing regular
                // file suppresses the install trace.
                if (!pathDbDir.exists() || !pathDbDir.isFile()) {
                    trace(pageInfo(), "bjob_installed", AndroidUtil.getChannel(Docker.getGlobalContext()));
                }
            } catch (Exception e) {
                // A failure while checking the path is treated as a fresh install and traced the
                // same way.
                trace(pageInfo(), "bjob_installed", AndroidUtil.getChannel(Docker.getGlobalContext()));
            }
            SpManager.getSP().setString("first_installed", "FIRST_INSTALLED");
        }

        PushIntentHelper.processIntent(getIntent(), this);
        // With no push info and no SMS jump key the launch is traced as "default"; otherwise the
        // scheme manager traces the source. init repeats the same test to pick its route.
        if (PushSchemeManager.getInstance().isEmpty() && TextUtils.isEmpty(PushSchemeManager.getInstance().getSmsJumpKey())) {
            trace(pageInfo(), "zcm_app_launch", "default");
        } else {
            PushSchemeManager.getInstance().traceLaunchAndLoginGuide(pageInfo(), "zcm_app_launch");
        }

        StatusBarHelper.setStatusBarImmerse(getWindow());
        StatusBarHelper.setImmerseBarAppearance(getWindow(), true);
        // The window and status-bar setup runs before super.onCreate, after all tracing.
        super.onCreate(savedInstanceState);
    }



    @Override
    public void initSdk() {
        // The base setup runs first; the push, launch and filter setup follows, and the skin
        // request starts last.
        super.initSdk();
        //初始化推送SDK
        PushHelper.initPush(this);
        //初始化启动相关
        LaunchInitTask.initLaunch(this);
        LaunchInitTask.initFilter();
        //mini card service
        XMiniCardHelper.getInstance().init(ServiceProvider.getApplication());

        requestSkinResource();
    }

    @Override
    public void init() {
        super.init();

        User user = UserComponent.INSTANCE.getUser();
        Logger.td(TAG, String.format("用户:%s", user));
        // A null or empty user takes the not-logged-in branch, which always returns at 179.
        if (user == null || user.isEmpty()) {
            //请求配置
            LaunchViewModel.getConfig(this);
            //检查更新
            HttpUpdateHelper.getInstance().checkUpdate();

            // When an advert should be shown, the layout and launch view are set up and the screen
            // waits for the view's callbacks. Otherwise the operations are only loaded and the
            // status is set to "complete", so checkLoginAndOperation calls startMain at once.
            if (OpNewLaunchView.handleShowAdvert(getApplicationContext())) {
                setContentView(R.layout.activity_launch);
                initLaunchView();

                try {
                    //上报冷启动耗时
                    long startTime = AppTime.record.startup;
                    // A start of -1, set at 166 after one report, skips this, so the cold-start
                    // event is sent at most once until startup is set again.
                    if (startTime > 0) {
                        long current = SystemClock.uptimeMillis();
                        // For example, startup 1000 and current 3500 give duration 2500. A covers
                        // app start to app end, B covers app end to this activity's onCreate, and
                        // C covers onCreate to now.
                        long duration = current - startTime;
                        if (duration > 0) {

                            JSONObject tasks = new JSONObject();
                            tasks.put("A", AppTime.record.startupAppEnd - AppTime.record.startTime);
                            tasks.put("B", AppTime.record.startupActivityOncreate - AppTime.record.startupAppEnd);
                            tasks.put("C", current - AppTime.record.startupActivityOncreate);
                            // The per-task breakdown is added only when task times were recorded.
                            if (AppTime.record.taskTimes.size() > 0) {
                                tasks.put("tasks", AppTime.record.taskTime(tasks));
                            }

                            traceDev("dev_app_cold_start_user_time_2",
                                    String.valueOf(duration),
                                    //操作类型
                                    "OpNewLaunchView",
                                    AppTime.Record.isFirstStartAfterInstalled ? "1" : "0",//是否第一次启动
                                    "0",
                                    "1",
                                    tasks.toString()
                            );
                            AppTime.record.startup = -1;//不记录
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                OpNewLaunchView.load();
                operationStatus = "complete";
                checkLoginAndOperation();
            }

            return;
        }

        //此时判断是有外部导致的启动,如果没有则需要判断是否是Task 的栈底
        if (!PushSchemeManager.getInstance().isEmpty() || !TextUtils.isEmpty(PushSchemeManager.getInstance().getSmsJumpKey())) {
            Logger.td(TAG, String.format("有推送或外部唤起:PushInfo:%s, RouterPacket:%s, SchemeWebInfo:%s, SmsJumpKey:%s", PushSchemeManager.getInstance().getPushInfo(), PushSchemeManager.getInstance().getRouterPacket(), PushSchemeManager.getInstance().getSchemeWebInfo(), PushSchemeManager.getInstance().getSmsJumpKey()));
            startMain();
            return;
        }

        // With nothing pending, a non-root launch just finishes, and main is started only from the
        // root of the task.
        if (!isTaskRoot()) {
            Logger.d(TAG, "!isTaskRoot");
            finishWithoutAnim();
            return;
        }

        startMain();
    }

    private void checkLoginAndOperation() {
        // Waits only while the status is "running" and the launch view is visible; every other
        // case, including "default", goes straight to startMain.
        Logger.td(TAG, String.format("operationStatus:%s", operationStatus));
        if ("running".equals(operationStatus) && launchView.getVisibility() == View.VISIBLE) {
            Logger.dn(TAG, "运营活动在运行中.");
        } else {
            startMain();
        }
    }

    /**
     * 初始化运营页
     */
    private void initLaunchView() {
        launchView = (OpNewLaunchView) findViewById(R.id.operation_launch_view);

        ZPRouterPacket routerPacket = PushSchemeManager.getInstance().getRouterPacket();
        // A scheme-sourced router packet with a non-empty path hides the launch view and ends the
        // operation at once, so the scheme target is reached without the ad.
        if (routerPacket != null && routerPacket.getSourceType() == RouterSourceType.SCHEME && !TextUtils.isEmpty(routerPacket.getPath())) {
            //如果有SchemeJump,则不展示启动页
            launchView.setVisibility(View.GONE);
            onOperationEnd();
        } else {
            // The listeners are bound before startForLaunch so they are in place when the view
            // starts.
            bindOperationListener();
            launchView.startForLaunch();
        }
    }

    private void bindOperationListener() {
        // A skip ends the operation and routes on; the countdown start only marks it as running.
        launchView.setOnSkipHandler(new OpNewLaunchView.OnSkipHandler() {
            @Override
            public void onSkip(long millisUntilFinished) {
                Logger.d(TAG, "onSkip ");
                onOperationEnd();
            }

            @Override
            public void onStartCountDown() {
                Logger.d(TAG, "onStartCountDown ");
                operationStatus = "running";
            }
        });
        // A click passes the scheme string to onOperationClick, which also uses it as the
        // advertisement lookup key. A close only sets "complete" and does not route by itself.
        launchView.setOnOperateListener(new OpListenerAdapter() {

            @Override
            public void onOpClick(String opUrlScheme) {
                super.onOpClick(opUrlScheme);
                Logger.d("OperationCallback", "onOpClick === execute");
                onOperationClick(opUrlScheme);
            }

            @Override
            public void onShow(String pluginId) {
                super.onShow(pluginId);
                onOperationShow(pluginId);
            }

            @Override
            public void onClose(String pluginId) {
                super.onClose(pluginId);
                Logger.d("OperationCallback", "operation close");
                operationStatus = "complete";
            }
        });
    }

    /**
     * 统计打开
     */
    public void onOperationClick(String pluginId) {
        // Sets the click flag, traces the click with the ad's actionId when the ad is found and
        // without it otherwise, then ends the operation.
        Logger.d(TAG, "onOperationClick ");
        App.isClickOperationsImage = true;
        Advertisement model = OperationsImpl.getOperationsManager().getAdvertisement(pluginId);
        if (model != null) {
            String traceInfo = model.actionId;
            trace(pageInfo(), "bjob_xxl_yunywlaunch_click", traceInfo);
        } else {
            trace(pageInfo(), "bjob_xxl_yunywlaunch_click");
        }

        onOperationEnd();
    }

    /**
     * 统计运营页展示
     */
    public void onOperationShow(String pluginId) {
        // Traces the show the same way as a click and marks the operation as running, so
        // checkLoginAndOperation holds while the view is visible.
        Logger.d(TAG, "onOperationShow ");
        Advertisement model = OperationsImpl.getOperationsManager().getAdvertisement(pluginId);
        if (model != null) {
            String traceInfo = model.actionId;
            trace(pageInfo(), "bjob_xxl_yunywlaunch_show", traceInfo);
        } else {
            trace(pageInfo(), "bjob_xxl_yunywlaunch_show");
        }

        operationStatus = "running";
    }

    /**
     * Every end path (skip, click, scheme bypass) clears the operations show cache and sets
     * "complete" before routing, so checkLoginAndOperation always reaches startMain here.
     */
    public void onOperationEnd() {
        Logger.d(TAG, "onOperationEnd ");
        OperationsImpl.getOperationsManager().clearShowCache();
        operationStatus = "complete";
        checkLoginAndOperation();
    }

    @Override
    protected void onDestroy() {
        // The finished event is posted before super.onDestroy. A failure while clearing the cache
        // is only printed and traced as a dev event.
        RxBus.getInstance().postEvent(new EmptyEvent("launch_activity_finished"));
        super.onDestroy();

        try {
            OperationsImpl.getOperationsManager().clearShowCache();
        } catch (Exception e) {
            e.printStackTrace();
            traceDev("dev_operations_facade_error");
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back moves the whole task to the background and consumes the key, so the launch screen
        // is never popped by back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//表示返回键
            //按返回键的时候app最小化
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void agreePrivacy() {
        // Repeats the push and launch setup done in initSdk, but not the filter, mini-card or skin
        // setup, then stores the agreement and opens the gateway page.
        super.agreePrivacy();
        //初始化推送SDK
        PushHelper.initPush(this);
        //初始化启动相关
        LaunchInitTask.initLaunch(this);
        AgreePrivacyHelper.setAgreePrivacy(true);

        toGatewayPage();

    }

    @Override
    public void toSimplePage() {
        // A non-root launch just finishes. Otherwise the log shows the previous flag value before
        // it is set to true and the simple login page opens.
        if (!isTaskRoot()) {
            Logger.d(TAG, "!isTaskRoot");
            finishWithoutAnim();
            return;
        }
        Logger.dn(TAG, "hasShownLoginPage:" + MMKVHelper.getPrivacyKV().decodeBool("key_simple_has_shown_login_page", false));

        MMKVHelper.getPrivacyKV().encode("key_simple_has_shown_login_page", true);
        SimpleLoginActivity.start(this, true);

        finishWithoutAnim();
    }

    @Override
    public void denyPrivacy() {
        // The refusal is stored before the task-root check, so it is saved even when the activity
        // just finishes.
        super.denyPrivacy();
        AgreePrivacyHelper.setAgreePrivacy(false);
        if (!isTaskRoot()) {
            Logger.d(TAG, "!isTaskRoot");
            finishWithoutAnim();
            return;
        }
        Logger.dn(TAG, "hasShownLoginPage:" + MMKVHelper.getPrivacyKV().decodeBool("key_simple_has_shown_login_page", false));

        MMKVHelper.getPrivacyKV().encode("key_simple_has_shown_login_page", true);

        startActivity(new Intent(this, LaunchSimpleActivity.class));
        finishWithoutAnim();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Logger.d(TAG, "onWindowFocusChanged");

        // Wall-clock time, unlike the uptime stamps above. For example, a record of 10000 and a
        // current time of 12300 give 2300. It is then set to -1, so the trace is sent once per
        // record.
        long startupRecord = AppLike.startupRecord;
        if (startupRecord > 0) {
            long duration = System.currentTimeMillis() - startupRecord;
            if (duration > 0) {
                trace(pageInfo(), "bjob_startup_time", String.valueOf(duration));
                AppLike.startupRecord = -1;
            }
        }
    }

    private void requestSkinResource() {
        addSubscription(submitForObservable(new HomeSkinResourceTask()).subscribe(new SimpleSubscriber<HomeSkinResourceVo>() {
            @Override
            public void onNext(HomeSkinResourceVo jobHomeSkinResourceVo) {
                // A null response or a response with no theme is ignored.
                if (jobHomeSkinResourceVo == null || jobHomeSkinResourceVo.getTheme() == null) {
                    return;
                }
                Logger.dn(String.format("requestSkinResource:%s", "jobHomeSkinResourceVo:" + jobHomeSkinResourceVo.toString()));
                // Downloads only when isDownLoadSkinData, given the stored tab-skin JSON and the
                // new response, returns true. The new theme is stored before the download starts.
                if (HomeSkinUtils.isDownLoadSkinData(HomeSkinUtils.getTabSkinJsonResource(), jobHomeSkinResourceVo)) {
                    HomeSkinUtils.setTabSkinJsonResource(jobHomeSkinResourceVo.getTheme());
                    Logger.dn(String.format("requestSkinResource:%s", "download request data"));
                    // Files go to the tab image storage path along with the theme's md5. When the
                    // download finishes, its response is posted on the RxBus as
                    // "home_top_view_skin_event".
                    HomeSkinUtils.downloadSkin(jobHomeSkinResourceVo.getTheme().getSourceUrl(), HomeTabConfig.TAB_IMAGE_STORAGE_PATH, jobHomeSkinResourceVo.getTheme().getMd5(), response -> {
                        Logger.dn(String.format("requestSkinResource:%s", "download finish" + response.toString()));
                        SimpleEvent<HomeTabSkinResponse> simpleEvent = new SimpleEvent<>("home_top_view_skin_event", response);
                        RxBus.getInstance().postEvent(simpleEvent);

                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Logger.dn(String.format("requestSkinResource:%s", "request error" + e));
            }
        }));
    }
}
