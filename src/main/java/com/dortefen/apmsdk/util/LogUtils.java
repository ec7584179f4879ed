/*
 * Gates Android info and debug logging behind the public isMakeLog switch. Single-argument calls
 * use the APM_SDK tag, and null or empty messages are never logged.
 */
package com.dortefen.apmsdk.util;

import android.text.TextUtils;
import android.util.Log;

/**
 * 工具:log工具类，停止log输出
 */
public final class LogUtils {
    private static String TAG = "APM_SDK";

    /**
     * 日志开关
     */
    public static boolean isMakeLog = true;

    public static void i(String mes) {
        i(TAG, mes);
    }

    public static void i(String tag, String mes) {
        if (!TextUtils.isEmpty(mes)) {
            if (isMakeLog)
                Log.i(tag, mes);
        }
    }


    public static void d(String mes) {
        d(TAG, mes);
    }

    public static void d(String tag, String mes) {
        if (!TextUtils.isEmpty(mes)) {
            if (isMakeLog)
                Log.d(tag, mes);
        }
    }

}
