/*
 * Wraps MiPushClient registration. The register overload with an explicit ID and key calls the SDK
 * only when shouldInit finds that the current process is the app's main process.
 * checkNetworkStatusReceiverOnDebug always returns true, so shouldInit alone decides. The
 * single-argument overload supplies a built-in ID and key, and unregister forwards to the SDK.
 */
package com.dortefen.bangjob.common.mipush;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.client.hotfix.Hack;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.Iterator;
import java.util.List;

public class MiPushProxy {
    private static final String TAG = "MipushProxy";

    public MiPushProxy() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public static void register(Context context, String appID, String appKey) {
        if (shouldInit(context) && checkNetworkStatusReceiverOnDebug(context)) {
            MiPushClient.registerPush(context, appID, appKey);
        } else {
            Logger.e(TAG, "不支持小米推送");
        }
    }

    /**
     * Delegates with the built-in ID and key. The log line below is written whether or not
     * registration happened.
     */
    public static void register(Context context) {
        String appID = "YOUR_MIPUSH_APP_ID";
        String appKey = "YOUR_MIPUSH_APP_KEY";
        register(context, appID, appKey);
        Logger.d(TAG, "注册守护进程");
    }

    public static void unregister(Context context) {
        MiPushClient.unregisterPush(context);
    }

    /**
     * Whether the current process is the app's main process.
     */
    private static boolean shouldInit(Context context) {
        // Matches this pid against the running processes and requires the process name to equal
        // the package name. A process whose name differs from the package name returns false, and
        // so does a null process list.
        ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = context.getPackageName();
        int myPid = android.os.Process.myPid();
        if (null != processInfos) {
            for (ActivityManager.RunningAppProcessInfo info : processInfos) {
                if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                    return true;
                }
            }
        }
        return false;

    }

    private static boolean checkNetworkStatusReceiverOnDebug(Context context) {
        return true;
    }

    /**
     * Finds the broadcast receivers that match the intent and returns the one whose name equals
     * aim's canonical name, or null. The aim name and each name checked are appended to
     * stringBuilder. For example, if the second receiver matches, the text is
     * "[com.x.R]:[com.y.S][com.x.R]".
     */
    private static ActivityInfo checkReceiver(PackageManager packageManger, Intent intent,
                                              Class<?> aim, StringBuilder stringBuilder) {
        List<ResolveInfo> list = packageManger.queryBroadcastReceivers(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        Iterator<ResolveInfo> iterator = list.iterator();
        ActivityInfo aimInfo = null;
        stringBuilder.append("[").append(aim.getCanonicalName()).append("]").append(":");
        while (iterator.hasNext()) {
            ResolveInfo resolveInfo = iterator.next();
            ActivityInfo activityInfo = resolveInfo.activityInfo;
            stringBuilder.append("[").append(activityInfo != null ? activityInfo.name : "null").append("]");
            if (activityInfo != null && aim.getCanonicalName().equals(activityInfo.name)) {
                aimInfo = activityInfo;
                break;
            }
        }
        return aimInfo;
    }

    public static class CheckNetworkStatusReceiverException extends RuntimeException {

        public CheckNetworkStatusReceiverException(String message) {
            super(message);
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }
    }

}
