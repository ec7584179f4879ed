package com.dortefen.bangjob;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.tencent.bugly.crashreport.CrashReport;
import com.dortefen.bangbang.uicomponents.IMUserAgent;
import com.dortefen.bangjob.common.start.AntiCrawJumpSubscriber;
import com.dortefen.bangjob.common.start.BaiduAggreeTask;
import com.dortefen.bangjob.common.start.ClickReportTask;
import com.dortefen.bangjob.common.start.HybridMgrTask;
import com.dortefen.bangjob.common.start.InitErwaReportTask;
import com.dortefen.bangjob.common.start.OfflineWebclientTask;
import com.dortefen.bangjob.common.start.SafetyCodeSubscriber;
import com.dortefen.bangjob.common.start.ScreenViewMonitorSDKTask;
import com.dortefen.bangjob.common.start.SurveyCamSDKTask;
import com.dortefen.bangjob.common.start.TaskResumeMarkTask;
import com.dortefen.bangjob.common.start.ZLottieInitTask;
import com.dortefen.bangjob.common.task.TaskManager;
import com.dortefen.bangjob.common.utils.download.FileDevice;
import com.dortefen.bangjob.job.utils.LifeCycleManager;
import com.dortefen.bangjob.filter.IMFilter;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.framework.AppTime;
import com.dortefen.client.framework.protoconfig.flavor.IProductFlavorConfig;
import com.dortefen.client.framework.utils.FrescoConfigConstants;
import com.dortefen.client.framework.utils.ZCMCrashReport;
import com.dortefen.client.framework.utils.webprotocol.WebProtocolHelper;
import com.dortefen.hrg.zstartup.ZInitializer;
import com.dortefen.wand.spi.android.ServiceProvider;

import java.util.Map;

/**
 * 进程级状态（当前页面、前后台）和同意隐私协议后的初始化
 */
public class AppLike {

    /**
     * 崩溃上报地址，系统属性 crashreport.url 可改，默认指向本机
     */
    private static final String CRASH_REPORT_URL = System.getProperty("crashreport.url", "http://127.0.0.1:8720");

    public static AppLike appLike;
    public static volatile boolean hasInit = false;
    /**
     * 当前最上层的页面
     */
    public static Activity topActivity;
    /**
     * 进程启动时间（毫秒），上报后置为-1
     */
    public static long startupRecord = -1;
    public static boolean hasOpenedWindows = false;

    private static int startedCount = 0;

    public final Application application;
    private IMFilter imFilter;
    private boolean buglyInit;
    private boolean baizeInit;

    private AppLike(Application application) {
        this.application = application;
    }

    public static AppLike getInstance() {
        return appLike;
    }

    static void attach(Application application) {
        appLike = new AppLike(application);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                topActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                topActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedCount--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (topActivity == activity) {
                    topActivity = null;
                }
            }
        });
        LifeCycleManager.register(application);
        // 接口返回需要验证码或反爬验证时，在当前页面打开验证页
        RxBus.getInstance().toObservableOnMain("show_safety_vercode_check").subscribe(new SafetyCodeSubscriber());
        RxBus.getInstance().toObservableOnMain("show_intercept_vercode_check").subscribe(new AntiCrawJumpSubscriber());
    }

    public static boolean isAppInForeground() {
        return startedCount > 0;
    }

    /**
     * 同意隐私协议后执行一次；IM、动态更新和推送引导由启动页的任务完成
     */
    public static synchronized void applicationInit(Application application) {
        if (hasInit) {
            return;
        }
        hasInit = true;
        long start = SystemClock.uptimeMillis();
        IMUserAgent.setUserAgent("bangjob_android");
        WebProtocolHelper.getInstance().init(application);
        Fresco.initialize(application, FrescoConfigConstants.getImagePipelineConfig(application));
        FileDevice.init();
        TaskManager.init(application);
        ZInitializer.getInstance(application)
                .addTask(BaiduAggreeTask.class)
                .addTask(HybridMgrTask.class)
                .addTask(ZLottieInitTask.class)
                .addTask(ScreenViewMonitorSDKTask.class)
                .addTask(InitErwaReportTask.class)
                .addTask(SurveyCamSDKTask.class)
                .addTask(ClickReportTask.class)
                .addTask(TaskResumeMarkTask.class)
                .addTask(OfflineWebclientTask.class)
                .startInitialize();
        AppTime.record.addTaskTime("applicationInit", SystemClock.uptimeMillis() - start);
    }

    public synchronized void initBugly() {
        if (buglyInit) {
            return;
        }
        buglyInit = true;
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(application);
        strategy.setAppChannel(com.dortefen.client.framework.utils.AndroidUtil.getChannel(application) + "");
        strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
            @Override
            public synchronized Map<String, String> onCrashHandleStart(int crashType, String errorType,
                                                                       String errorMessage, String errorStack) {
                ZCMCrashReport.buglyReport(crashType, errorType);
                return super.onCrashHandleStart(crashType, errorType, errorMessage, errorStack);
            }
        });
        CrashReport.setServerUrl(CRASH_REPORT_URL + "/bugly");
        CrashReport.initCrashReport(application, ServiceProvider.getService(IProductFlavorConfig.class).getBuglyAppId(),
                AndroidUtil.isApkDebugable(application), strategy);
    }

    public synchronized void initBaize() {
        if (baizeInit) {
            return;
        }
        baizeInit = true;
        com.rentafen.crashreport.Configuration config = new com.rentafen.crashreport.Configuration(application.getPackageName());
        config.setAppVersion(AndroidUtil.getVersionName(application));
        config.setChannel(com.dortefen.client.framework.utils.AndroidUtil.getChannel(application));
        config.setEndpoints(CRASH_REPORT_URL + "/report/crashInfo", CRASH_REPORT_URL + "/report/launch",
                CRASH_REPORT_URL + "/apm/report/android");
        com.rentafen.crashreport.CrashReport.start(application, config);
    }

    public synchronized IMFilter getImFilter() {
        if (imFilter == null) {
            imFilter = new IMFilter(application, null, null, null);
        }
        return imFilter;
    }
}
