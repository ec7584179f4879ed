/*
 * Runs the app's global startup and post-login initialisation through a lazily created single
 * instance. initSystemParametersInMainProgress is the startup entry: it brings up the IM SDK,
 * crash reporting, image loading, file storage and task management, records a one-time install
 * event, configures dynamic update from manifest meta-data, and registers a lifecycle watcher that
 * schedules reminder pushes when the app goes to the background before login.
 * initSystemParametersAfterLogin runs once a user exists. It tags crash and analytics reports with
 * the uid, loads that user's notification settings from shared preferences, then starts the IM
 * caches and trace reporting.
 */
package com.dortefen.bangjob;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.tencent.bugly.crashreport.CrashReport;
import com.dortefen.bangbang.uicomponents.IMUserAgent;
import com.dortefen.bangjob.common.im.core.IMSDKMgr;
import com.dortefen.bangjob.common.im.conf.utils.EbMbMappingCache;
import com.dortefen.bangjob.common.im.refer.IMReferMgr;
import com.dortefen.bangjob.common.im.userinfo.IMUserInfoPool;
import com.dortefen.bangjob.common.model.IMUserDaoMgr;
import com.dortefen.bangjob.common.rx.task.job.GetGuideRegisterInfo;
import com.dortefen.bangjob.common.task.TaskManager;
import com.dortefen.bangjob.common.utils.download.FileDevice;
import com.dortefen.bangjob.du.InitSystemInfo;
import com.dortefen.bangjob.du.MyDimensionInfo;
import com.dortefen.bangjob.job.model.vo.GuideRegisterPushInfo;
import com.dortefen.bangjob.job.noble.util.JobNobleDialogUtil;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.utils.TimeUtil;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.constant.JobCache;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.service.location.CFLocationBaseService;
import com.dortefen.client.framework.service.location.model.CFGJLocationInfo;
import com.dortefen.client.framework.service.location.model.CFWubaLocationBaseModel;
import com.dortefen.client.framework.service.notify.CFAwakeModel;
import com.dortefen.client.framework.service.notify.CFTimingPush;
import com.dortefen.client.framework.user.User;
import com.dortefen.client.framework.user.UserComponent;
import com.dortefen.client.framework.utils.AndroidUtil;
import com.dortefen.client.framework.utils.FrescoConfigConstants;
import com.dortefen.client.framework.utils.ZCMCrashReport;
import com.dortefen.client.framework.utils.sp.SpManager;
import com.dortefen.client.framework.utils.webprotocol.WebProtocolHelper;
import com.dortefen.client.framework.zlog.infosecurity.SecInfoHelper;
import com.dortefen.job.dynamicupdate.DynamicUpdateApi;
import com.dortefen.job.dynamicupdate.config.DebugConfig;
import com.dortefen.wmda.api.WMDA;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

public class SystemInitialiser {

    private final String TAG = "SystemInitialiser";
    private static SystemInitialiser instance = null;

    /**
     * A path under the device data directory whose presence as a regular file suppresses the
     * install event in the first-install check.
     */
    private final String DB_DIR = "/data/com.dortefen.bangjob/com.dortefen.bangjob/Local Store/ANTON";

    private SystemInitialiser() {
    }

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static SystemInitialiser getInstance() {
        if (instance == null) {
            instance = new SystemInitialiser();
        }
        return instance;
    }

    /**
     * 系统启动时初始化系统全局参数
     */
    public void initSystemParametersInMainProgress(Context context) {
        Logger.td(TAG, "[initSystemParametersInMainProgress]");
        IMSDKMgr.getInstance().init();
        String channelId = AndroidUtil.getChannel(context);
        //Region BUGLY 依赖
        boolean isDebug = com.dortefen.client.core.utils.AndroidUtil.isApkDebugable(context);
        // Crash reports carry the distribution channel; appending an empty string turns a null
        // channel into the text null rather than passing null.
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(
                App.getApp().getApplicationContext());
        strategy.setAppChannel(channelId + "");
        // Each crash is first forwarded to ZCMCrashReport with its type and error type, then the
        // map from the super implementation is returned unchanged.
        strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
            @Override
            public synchronized Map<String, String> onCrashHandleStart(int crashType, String errorType,
                                                                       String errorMessage, String errorStack) {
                ZCMCrashReport.buglyReport(crashType, errorType);
                return super.onCrashHandleStart(crashType, errorType, errorMessage, errorStack);
            }
        });
        // 第三个参数为SDK调试模式开关，调试模式的行为特性如下：
        // 输出详细的Bugly SDK的Log；
        // 每一条Crash都会被立即上报；
        // 自定义日志将会在Logcat中输出。
        CrashReport.initCrashReport(App.getApp().getApplicationContext(), "BUGLY_APP_ID",isDebug, strategy);
        //endRegion
        IMUserAgent.setUserAgent("bangjob_android");
        WebProtocolHelper.getInstance().init((Application) context.getApplicationContext());
        Fresco.initialize(context, FrescoConfigConstants.getImagePipelineConfig(context));
        FileDevice.init();
        // Runs only while the first_installed preference is empty and sets it afterwards, so the
        // install event is traced at most once while preferences persist. The event is sent when
        // the DB_DIR path is missing or is not a regular file, and also when checking it throws.
        if (TextUtils.isEmpty(SpManager.getSP().getString("first_installed"))) {
            try {
                File f = new File(Environment.getDataDirectory(), DB_DIR);
                if (!f.exists() || !f.isFile()) {
                    ZCMTrace.trace(null, "bjob_installed", AndroidUtil.getChannel(Docker.getGlobalContext()));
                }
            } catch (Exception e) {
                ZCMTrace.trace(null, "bjob_installed", AndroidUtil.getChannel(Docker.getGlobalContext()));
            }

            SpManager.getSP().setString("first_installed", "FIRST_INSTALLED");
        }

        TaskManager.init(App.getApp());
        //初始化直出化
        initDynamicUpdate(context);
        // Registered here so the start and stop counts cover every activity started after this
        // point.
        checkGuideRegisterPush();
        JobNobleDialogUtil.initWebFinishEvent();
    }

    /**
     * Set before the reminder fetch and only ever set to true here, so the request goes out at
     * most once per process, even if the fetch returns too few items.
     */
    private boolean thisTurnIsPushed = false;

    private void checkGuideRegisterPush() {
        Application mApp = App.getApp();
        mApp.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Each activity start and stop increments these counters, and they are equal only when
            // every started activity has stopped. Example: A starts (1,0), B starts (2,0), A stops
            // (2,1), B stops (2,2), which counts as going to the background.
            int startCount = 0;
            int stopCount = 0;

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                startCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                stopCount++;
                if (startCount == stopCount) {
                    Logger.td(TAG, "Application is in the background state");
                    int state = UserComponent.getLoginPageState();
                    Logger.td(TAG, "state: " + state);
                    boolean isPushed = SpManager.getSP().getBoolean("GUIDE_REGISTER_LOGIN_KEY", false);
                    Logger.td(TAG, "isPushed: " + isPushed);
                    // Proceeds only for login page state 0, when the stored
                    // GUIDE_REGISTER_LOGIN_KEY flag is false and no request was made yet in this
                    // process; setting the flag before the asynchronous fetch stops repeated
                    // backgrounding from firing a second request.
                    if (state == 0 && !isPushed && !thisTurnIsPushed) {
                        ZCMTrace.trace("running_but_not_register_or_login");
                        thisTurnIsPushed = true;
                        new GetGuideRegisterInfo().exeForObservable().subscribe(new SimpleSubscriber<ArrayList<GuideRegisterPushInfo>>() {
                            @Override
                            public void onNext(ArrayList<GuideRegisterPushInfo> guideRegisterPushInfos) {
                                super.onNext(guideRegisterPushInfos);
                                // Needs at least three entries, and with fewer nothing is
                                // scheduled. The first three are scheduled independently, and a
                                // null entry is skipped without affecting the others.
                                if (guideRegisterPushInfos != null && guideRegisterPushInfos.size() >= 3) {
                                    ZCMTrace.trace("guide_register_or_login_push_trigger");
                                    //第一次推送
                                    GuideRegisterPushInfo firstPushInfo = guideRegisterPushInfos.get(0);
                                    if (firstPushInfo != null) {
                                        // 60 * 1000 ms puts the first reminder one minute after
                                        // the app went to the background.
                                        long triggerTimeMilli = System.currentTimeMillis() + 60 * 1000L;
                                        CFAwakeModel awakeModel1 = new CFAwakeModel(triggerTimeMilli, CFAwakeModel.SPName.PUSH_REGISTER1, firstPushInfo.getUrl(), firstPushInfo.getText(), firstPushInfo.getTitle());
                                        // Each reminder gets its own request code, 272 to 274, and
                                        // its own SPName slot.
                                        awakeModel1.setRequestCode(272);
                                        Docker.getService(CFTimingPush.class).startAwaken(awakeModel1);
                                    }

                                    //第二次推送
                                    GuideRegisterPushInfo secondPushInfo = guideRegisterPushInfos.get(1);
                                    if (secondPushInfo != null) {
                                        // 4 * 60 * 60 * 1000 = 14,400,000 ms, four hours from now.
                                        long triggerTimeMilli = System.currentTimeMillis() + 4 * 60 * 60 * 1000L;
                                        CFAwakeModel awakeModel2 = new CFAwakeModel(triggerTimeMilli, CFAwakeModel.SPName.PUSH_REGISTER2, secondPushInfo.getUrl(), secondPushInfo.getText(), secondPushInfo.getTitle());
                                        awakeModel2.setRequestCode(273);
                                        Docker.getService(CFTimingPush.class).startAwaken(awakeModel2);
                                    }
                                    //第三次推送
                                    GuideRegisterPushInfo thirdPushInfo = guideRegisterPushInfos.get(2);
                                    if (thirdPushInfo != null) {
                                        // The third time comes from TimeUtil.computerNextDayTime
                                        // called with 1 and 10 * 60 * 60 * 1000 = 36,000,000 ms,
                                        // ten hours.
                                        long triggerTimeMilli = TimeUtil.computerNextDayTime(1, 10 * 60 * 60 * 1000L);

                                        CFAwakeModel awakeModel3 = new CFAwakeModel(triggerTimeMilli, CFAwakeModel.SPName.PUSH_REGISTER3, thirdPushInfo.getUrl(), thirdPushInfo.getText(), thirdPushInfo.getTitle());
                                        awakeModel3.setRequestCode(274);
                                        Docker.getService(CFTimingPush.class).startAwaken(awakeModel3);
                                    }
                                }

                            }
                        });
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    /**
     * 初始化动态更新
     */
    private void initDynamicUpdate(Context context) {
        //debug配置
        initAppReleaseTime(context);
        // Called after initAppReleaseTime and, like it, before DynamicUpdateApi.init, so
        // App.releaseTime and DebugConfig.USE_ASSET_PATH are set by the time init runs.
        initJsDebugParam(context);
        DynamicUpdateApi.init(App.getApp(), new InitSystemInfo(),
                new com.dortefen.bangjob.du.crash.CrashReport());
        DynamicUpdateApi.setDimensionInfo(new MyDimensionInfo());
    }

    private void initJsDebugParam(Context context) {
        if (context != null) {
            try {
                // Reads isJsDebug from the application meta-data; absent meta-data throws on
                // metaData.get and a non-Boolean value fails the cast, and either exception is
                // caught and printed, leaving USE_ASSET_PATH unchanged.
                Object isJSDebug = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.get("isJsDebug");
                DebugConfig.USE_ASSET_PATH = (Boolean) isJSDebug;
                Logger.td(TAG, "USE_ASSET_PATH: " + DebugConfig.USE_ASSET_PATH);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 初始化发布时间
     */
    private void initAppReleaseTime(Context context) {
        if (context != null) {
            try {
                // String.valueOf on a missing key yields the text null rather than an empty
                // string; only an exception, such as absent meta-data, sets releaseTime to empty,
                // and a null context leaves it untouched.
                App.releaseTime = String.valueOf(context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.get("releaseTime"));
            } catch (Exception e) {
                e.printStackTrace();
                App.releaseTime = "";
            }
        }
    }

    /**
     * 用户登录后初始化系统全局参数
     */
    public void initSystemParametersAfterLogin(Context context) {
        Logger.td(TAG, "[initSystemParametersAfterLogin]");
        User user = User.getInstance();
        // 设置当前登陆用户的ID
        CrashReport.setUserId(user.getUid() + "");

        // WMDA
        try {
            // Accounts where isGanji is true get a gj_ prefix on their analytics user id and a
            // different usertype value than others; any exception from these calls is ignored.
            if (User.getInstance().isGanji()) {
                WMDA.setUserID("gj_" + user.getUid());
                WMDA.setUS1("usertype", "ganji");
            } else {
                WMDA.setUserID(user.getUid() + "");
                WMDA.setUS1("usertype", "wuba");
            }
        } catch (Exception e) {
        }

        // Requests the location with empty callbacks, so the result is neither used nor stored
        // here.
        Docker.getService(CFLocationBaseService.class).getLocation(new CFLocationBaseService.OnLocationResponse() {
            @Override
            public void onSuccess(CFWubaLocationBaseModel locationBaseModel, CFGJLocationInfo locationInfo) {

            }

            @Override
            public void onFailure(int code) {

            }
        });
        IMUserDaoMgr.getInstance().init();
        // Per-user settings are keyed by the uid followed by a suffix; uid 123, for example, reads
        // 123remind_sound, and each setting defaults to true when never saved.
        JobCache.getInstance().setSound(SpManager.getSP().getBoolean(user.getUid() + "remind_sound", true));
        JobCache.getInstance().setVibrator(SpManager.getSP().getBoolean(user.getUid() + "remind_vibrator", true));
        JobCache.getInstance().setJobRemind(SpManager.getSP().getBoolean(user.getUid() + "job_remind", true));
        JobCache.getInstance().jobResumeRemind = SpManager.getSP().getBoolean(user.getUid() + "job_resume_remind_switch", true);
        JobCache.getInstance().jobRobTalentRemind = SpManager.getSP().getBoolean(user.getUid() + "job_rob_talent_switch", true);
        JobCache.getInstance().setFootprintRemind_job(SpManager.getSP().getBoolean(user.getUid() + "footprint_remind_job", true));
        JobCache.getInstance().setNoDisturb(SpManager.getSP().getBoolean(user.getUid() + "remind_nodisturb", true));
        Context appContext = context;
        if (appContext == null) {
            appContext = App.getApp().getApplicationContext();
        }

        // The local push setting comes from the timing push service, which is then given the uid.
        JobCache.getInstance().setLocalPush(Docker.getService(CFTimingPush.class).getLocalPush());
        Docker.getService(CFTimingPush.class).saveUserId(user.getUid());

        // Announces the login to the dynamic update module, then initialises the IM user info,
        // mapping and refer caches, the security info helper and trace reporting.
        DynamicUpdateApi.sendNotify("login_success", null);
        IMUserInfoPool.INSTANCE.init();
        EbMbMappingCache.getInstance().init();
        IMReferMgr.getInstance().init();

        SecInfoHelper.init();
        ZCMTrace.startReportService();
    }

}
