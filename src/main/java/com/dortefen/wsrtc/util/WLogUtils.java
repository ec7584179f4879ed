package com.dortefen.wsrtc.util;

import com.dortefen.bangjob.permission.LogProxy;

/**
 * Log switch of the RTC wrapper; messages reach Logcat only while debug logging is enabled.
 */
public class WLogUtils {
    private static boolean sDebugLogEnable = false;

    public static void setsDebugLogEnable(boolean enable) {
        sDebugLogEnable = enable;
    }

    public static void d(String tag, String msg) {
        if (sDebugLogEnable) {
            LogProxy.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (sDebugLogEnable) {
            LogProxy.e(tag, msg);
        }
    }
}
