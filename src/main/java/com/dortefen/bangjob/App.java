package com.dortefen.bangjob;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;

import androidx.core.content.ContextCompat;

import com.tencent.mmkv.MMKV;
import com.dortefen.bangjob.common.launch.LaunchManager;
import com.dortefen.bangjob.common.launch.task.MainOtherTask;
import com.dortefen.bangjob.common.launch.task.MainTask;
import com.dortefen.bangjob.common.router.RouterHelper;
import com.dortefen.bangjob.common.start.RouterManagerTask;
import com.dortefen.client.framework.user.login.wuba.LoginHelper;
import com.dortefen.client.framework.zlog.ZLogInitTask;
import com.dortefen.bangjob.common.start.StatisticsTask;
import com.dortefen.bangjob.common.update.UpdateInfo;
import com.dortefen.client.framework.AppTime;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.utils.AgreePrivacyHelper;
import com.dortefen.hrg.zstartup.ZInitializer;
import com.dortefen.wand.spi.android.ServiceProvider;

/**
 * 程序入口。隐私协议同意之前只做不涉及用户信息的初始化，同意之后由AppLike.applicationInit完成其余部分
 */
public class App extends Application {

    public static final String SHOW_UPTATE_UI_NOTIFY = "show_update_ui_notify";

    private static final String DEX_SP = "dex_install";

    private static App app;

    /**
     * 发布时间，取自manifest的meta-data
     */
    public static String releaseTime = "";
    /**
     * 本次启动是否点击了开屏运营图
     */
    public static boolean isClickOperationsImage = false;
    /**
     * 进程是否经过启动页启动；为false时页面会重新拉起启动页
     */
    public static boolean isLive = false;
    public static boolean isUpdateNotificated = false;

    /**
     * 有待展示的升级信息
     */
    public boolean needShowUpdateUI = false;
    public UpdateInfo updateInfo;

    public static App getApp() {
        return app;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        app = this;
        AppTime.record.startTime = SystemClock.uptimeMillis();
        AppTime.record.startup = AppTime.record.startTime;
        AppLike.startupRecord = System.currentTimeMillis();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ServiceProvider.attach(this);
        Docker.attach(this);
        MMKV.initialize(this);
        ServiceProvider.onCreate();
        AppLike.attach(this);
        LoginHelper.init();

        long start = SystemClock.uptimeMillis();
        new LaunchManager().init(this)
                .addTask(new MainTask(this))
                .addTask(new MainOtherTask())
                .start();
        AppTime.record.addTaskTime("launch", SystemClock.uptimeMillis() - start);

        RouterHelper.getInstance().init();
        ZInitializer.getInstance(this)
                .addTask(ZLogInitTask.class)
                .addTask(RouterManagerTask.class)
                .addTask(StatisticsTask.class)
                .startInitialize();

        // 未同意时由启动页在用户同意后调用
        if (AgreePrivacyHelper.isAgreePrivacy()) {
            AppLike.applicationInit(this);
        }
        AppTime.record.startupAppEnd = SystemClock.uptimeMillis();
    }

    /**
     * 独立进程中安装完dex后调用，记下已完成
     */
    public static void installFinish(Application application) {
        application.getSharedPreferences(DEX_SP, Context.MODE_PRIVATE).edit()
                .putBoolean("installed", true).commit();
    }

    public static int getResColor(int colorId) {
        return ContextCompat.getColor(app, colorId);
    }

    /**
     * 安装后第一次启动为"1"，否则"0"
     */
    public static String appIsFirstOpenAfterNewInstall() {
        return AppTime.Record.isFirstStartAfterInstalled ? "1" : "0";
    }
}
