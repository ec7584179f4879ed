package com.dortefen.bangjob.common.im.utils;

import android.util.Log;

import com.dortefen.bangjob.common.im.conf.IMSDKConfig;

/**
 * IM 日志
 */
public class IMLog {

    public static void log(String msg) {
        Log.d(IMSDKConfig.LOG_TAG, String.valueOf(msg));
    }

    /**
     * format 带参数时按 String.format 拼接，格式不对时原样输出
     */
    public static void logD(String tag, String format, Object... args) {
        Log.d(IMSDKConfig.LOG_TAG + tag, format(format, args));
    }

    public static void logE(String tag, String msg) {
        Log.e(IMSDKConfig.LOG_TAG + tag, String.valueOf(msg));
    }

    private static String format(String format, Object... args) {
        if (format == null || args == null || args.length == 0) {
            return String.valueOf(format);
        }
        try {
            return String.format(format, args);
        } catch (Exception e) {
            return format;
        }
    }
}
