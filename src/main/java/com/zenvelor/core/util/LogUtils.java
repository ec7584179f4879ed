package com.zenvelor.core.util;

import com.dortefen.bangjob.permission.LogProxy;

/**
 * Log of the video kit; every message goes to Logcat while logging is enabled.
 */
public class LogUtils {
    private static boolean sLogEnable = true;

    public static void setLogEnable(boolean enable) {
        sLogEnable = enable;
    }

    public static void d(String tag, String msg) {
        if (sLogEnable) {
            LogProxy.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (sLogEnable) {
            LogProxy.i(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (sLogEnable) {
            LogProxy.w(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (sLogEnable) {
            LogProxy.e(tag, msg);
        }
    }
}
