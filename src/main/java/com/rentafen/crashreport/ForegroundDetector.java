package com.rentafen.crashreport;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.dortefen.bangjob.permission.GetProcessProxy;

import java.util.List;

/** Utility class for checking if an Android application is in the foreground/focus/top. */
public class ForegroundDetector {

    private final ActivityManager activityManager;

    /**
     * Instantiates a new detector.
     *
     * @param context the Android context used to obtain the ActivityManager.
     */
    public ForegroundDetector(Context context) {
        activityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }

    @SuppressWarnings("NewApi") // Build.VERSION.SDK_INT checks are present
    private ActivityManager.RunningAppProcessInfo getProcessInfo() {
        // On API 16 onwards, the state of the current process can be read directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
            // Fills in the state of the calling process directly, without listing every running
            // process.
            ActivityManager.getMyMemoryState(info);
            return info;
        }
        return getProcessInfoPreApi16();
    }

    private ActivityManager.RunningAppProcessInfo getProcessInfoPreApi16() {
        // Finds this process by pid. Returns null if the list is null or the pid is absent.
        List<ActivityManager.RunningAppProcessInfo> processes = GetProcessProxy.getRunningAppProcesses(activityManager);

        if (null == processes) {
            return null;
        }

        int currentPid = android.os.Process.myPid();

        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (currentPid == info.pid) {
                return info;
            }
        }

        return null;
    }

    /**
     * Whether the application is currently in the foreground.
     *
     * @return Whether the application is in the foreground. Null indicates an inability to provide a
     *     result.
     */
    public Boolean isInForeground() {
        // Any failure yields null, meaning unknown rather than false, so callers must handle three
        // states.
        try {
            ActivityManager.RunningAppProcessInfo info = getProcessInfo();
            if (info != null) {
                // Lower importance values rank higher, so only foreground or more important
                // processes return true.
                return info.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        } catch (Exception e) {
            return null;
        }

        return null;
    }
}
