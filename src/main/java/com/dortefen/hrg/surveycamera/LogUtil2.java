package com.dortefen.hrg.surveycamera;

import android.text.TextUtils;
import android.util.Log;

import com.dortefen.hrg.surveycamera.listener.ILogPrinter;

/**
 * SDK 日志：宿主设置了 ILogPrinter 时交给它输出，否则写 Logcat；非调试模式只输出错误
 */
public final class LogUtil2 {

    private static final String DEF_TAG = "SurveyCam";

    public static boolean debugEnabled = false;

    private LogUtil2() {
    }

    public static void log(String tag, String msg) {
        print(Log.INFO, tag, msg, null);
    }

    public static void log(String tag, String msg, Throwable e) {
        print(e == null ? Log.INFO : Log.ERROR, tag, msg, e);
    }

    /**
     * priority 取 android.util.Log 的级别
     */
    public static void log(int priority, String tag, String msg) {
        print(priority, tag, msg, null);
    }

    public static String formatTag(String tag) {
        return DEF_TAG + "-" + tag;
    }

    public static void d(String tag, String msg) {
        print(Log.DEBUG, tag, msg, null);
    }

    public static void e(String tag, String msg, Throwable e) {
        print(Log.ERROR, tag, msg, e);
    }

    private static void print(int priority, String tag, String msg, Throwable e) {
        if (!debugEnabled && priority < Log.ERROR) {
            return;
        }
        String realTag = TextUtils.isEmpty(tag) ? DEF_TAG : tag;
        String text = e == null ? String.valueOf(msg) : msg + "\n" + Log.getStackTraceString(e);
        ILogPrinter printer = SurveyCamSDK.logPrinter;
        if (printer != null) {
            printer.onPrinter(priority, realTag, text);
        } else {
            Log.println(priority, realTag, text);
        }
    }
}
