package com.dortefen.loginsdk.log;

import com.dortefen.bangjob.permission.LogProxy;

/**
 * 登录SDK日志，level 取自 LoginSdk.LoginConfig.setLogLevel，小于 0 时不输出
 */
public final class LOGGER {
    private static final String TAG = "LoginSDK";
    public static int level = 0;

    private LOGGER() {
    }

    private static boolean on() {
        return level >= 0;
    }

    public static void d(String tag, String msg) {
        if (on()) LogProxy.d(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg, Throwable tr) {
        if (on()) LogProxy.d(tag, String.valueOf(msg), tr);
    }

    public static void i(String tag, String msg) {
        if (on()) LogProxy.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, Throwable tr) {
        if (on()) LogProxy.w(tag, "", tr);
    }

    public static void w(String tag, String msg) {
        if (on()) LogProxy.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (on()) LogProxy.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (on()) LogProxy.e(tag, String.valueOf(msg), tr);
    }

    public static void log(String msg) {
        d(TAG, msg);
    }

    public static void log(String msg, Throwable tr) {
        d(TAG, msg, tr);
    }
}
