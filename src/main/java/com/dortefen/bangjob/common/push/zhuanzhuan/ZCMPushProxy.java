/*
 * Sets up the push SDK for the app's main process only, and can pause it. `register(Context)`
 * feeds the Mi credentials from this package's `PushConfig` into `register(Context, String,
 * String)`. That method checks the process, builds the SDK's own config around the device id, and
 * initializes `PushManager`. `secondRegiter` later asks the SDK, on the main thread, to init its
 * server side again.
 */
package com.dortefen.bangjob.common.push.zhuanzhuan;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dortefen.bangjob.App;
import com.dortefen.bangjob.common.dynamicreport.ReportHelper;
import com.dortefen.client.framework.utils.AndroidUtil;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.zhuanzhuan.push.PushManager;

import java.util.List;

public class ZCMPushProxy {

    private static final String TAG = "ZCMPushProxy";

    /**
     * 注册推送
     */
    public static void register(Context context, String miAppId, String miAppKey) {
        ReportHelper.report("ec1b99c55cb22ac19cdde934faaa9d6f");
        // Other processes of the app, such as remote services, skip initialization so the SDK
        // starts once.
        if (!shouldInit(context)) {
            Logger.e(TAG, "不支持小米推送");
            return;
        }
        // This is the SDK's class; the unqualified `PushConfig` elsewhere in this file is the
        // package's own constants class.
        com.dortefen.zhuanzhuan.push.PushConfig pushConfig;
        String deviceId = AndroidUtil.getDeviceId(context);
        android.util.Log.d("ZZPushLog", "push register: deviceID=" + deviceId);
        // The device id serves as both device id and alias, so pushes addressed by alias reach
        // this device.
        pushConfig = com.dortefen.zhuanzhuan.push.PushConfig
                .newBuilder(App.getApp().getApplicationContext())
                .setDebug(false)
                .setDevicesID(deviceId)
                .setAlias(deviceId)
                .setPushId("5")
                .setMiPush(miAppId, miAppKey)
                .build();

        // Uses the application context rather than the caller's, so the SDK holds no activity
        // reference.
        PushManager.initialize(App.getApp().getApplicationContext(), pushConfig, true);
    }

    /**
     * 注册推送
     */
    public static void register(Context context) {
        ReportHelper.report("8cd4d6e293d2162567e2ea0ada150ccc");
        ZCMPushProxy.register(context, PushConfig.MI_APP_ID,
                PushConfig.MI_APP_KEY);

        // 注册守护进程
        Logger.d(TAG, "注册守护进程");
    }

    public static void unregister(Context mContext) {
        ReportHelper.report("c31246bd7ecdfd2e58908b8d378356c6");
        // Passes an empty string as the second argument.
        PushManager.pausePush(mContext, "");
    }

    /**
     * True only when a running process has this process's pid and a name equal to the package
     * name, which is the default main-process name. A null process list yields false, and so does
     * any process with a custom name.
     */
    private static boolean shouldInit(Context context) {
        ReportHelper.report("c77d8e64541c5e112f2cc27f59d38fd6");
        ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = context.getPackageName();
        int myPid = android.os.Process.myPid();
        if (processInfos != null) {
            for (ActivityManager.RunningAppProcessInfo info : processInfos) {
                if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 延时5s再次初始化push服务并上报token
     */
    public static void secondRegiter() {
        ReportHelper.report("a1c8566d1a42da3378ce35501088623b");
        // Posting to the main looper makes the delayed task run on the UI thread whichever thread
        // calls this.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ReportHelper.report("f40377e1b9337993a804cbb9a193d0b5");
                Logger.d(TAG, "zhuanzhuan push: 二次注册上报token");
                PushManager.initServer();
            }
        }, 5 * 1000);
    }

}
