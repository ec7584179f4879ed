/*
 * Wraps three ActivityManager queries so that they reach the system only after
 * AgreePrivacyHelper.isAgreePrivacy() returns true. Each method takes the ActivityManager as its
 * first argument and logs the consent flag before checking it. With consent, the real result is
 * returned. Without consent, getRunningTasks returns an empty list. getRunningServices and
 * getRunningAppProcesses each return a one-entry list whose process name is the package name from
 * IProductFlavorConfig.
 */
package com.dortefen.bangjob.permission;

import android.app.ActivityManager;

import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.framework.protoconfig.flavor.IProductFlavorConfig;
import com.dortefen.client.framework.utils.AgreePrivacyHelper;
import com.dortefen.wand.spi.android.ServiceProvider;

import java.util.ArrayList;
import java.util.List;

public class GetProcessProxy {

    public static String TAG = "ASM:HOOK:PermissionChActivityManagerecker";

    /**
     * 获取运行PID数量
     *
     * @param activityManager
     * @param maxNum
     * @return
     * @throws SecurityException
     */
    public static List<ActivityManager.RunningTaskInfo> getRunningTasks(ActivityManager activityManager, int maxNum) throws SecurityException {
        Logger.d(TAG, "getRunningTasks: " + AgreePrivacyHelper.isAgreePrivacy());
        if (AgreePrivacyHelper.isAgreePrivacy()) {
            return activityManager.getRunningTasks(maxNum);
        } else {
            // A new mutable empty list on every call; maxNum is ignored.
            return new ArrayList<ActivityManager.RunningTaskInfo>();
        }
    }

    /**
     * 获取运行服务
     *
     * @param activityManager
     * @param maxNum
     * @return
     * @throws SecurityException
     */
    public static List<ActivityManager.RunningServiceInfo> getRunningServices(ActivityManager activityManager, int maxNum) throws SecurityException {
        Logger.d(TAG, "getRunningServices: " + AgreePrivacyHelper.isAgreePrivacy());
        if (AgreePrivacyHelper.isAgreePrivacy()) {
            return activityManager.getRunningServices(maxNum);
        } else {
            // The fallback always holds exactly one entry, regardless of maxNum.
            List<ActivityManager.RunningServiceInfo> result = new ArrayList<ActivityManager.RunningServiceInfo>();
            ActivityManager.RunningServiceInfo UIProcess = new ActivityManager.RunningServiceInfo();
            // Only the process field is filled; every other field keeps whatever the no-argument
            // constructor set.
            UIProcess.process = ServiceProvider.getService(IProductFlavorConfig.class).getPackageName();
            result.add(UIProcess);
            return result;
        }
    }

    /**
     * 获取运行进程
     *
     * @param activityManager
     * @return
     */
    public static List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses(ActivityManager activityManager) {
        Logger.d(TAG, "getRunningAppProcesses: " + AgreePrivacyHelper.isAgreePrivacy());
        if (AgreePrivacyHelper.isAgreePrivacy()) {
            return activityManager.getRunningAppProcesses();
        } else {
            List<ActivityManager.RunningAppProcessInfo> result = new ArrayList<ActivityManager.RunningAppProcessInfo>();
            ActivityManager.RunningAppProcessInfo UIProcess = new ActivityManager.RunningAppProcessInfo();
            // As in getRunningServices, only processName is set on the single fallback entry.
            UIProcess.processName = ServiceProvider.getService(IProductFlavorConfig.class).getPackageName();
            result.add(UIProcess);
            return result;
        }
    }
}
