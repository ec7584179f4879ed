package com.common.gmacs.utils;

import android.util.Log;

/**
 * gmacs日志
 */
public class GLog {
    private static final String TAG = "gmacs";

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String msg, Throwable e) {
        Log.e(TAG, String.valueOf(msg), e);
    }

    /**
     * 业务层（如音视频）转交给sdk的日志
     */
    public static void nativeLog(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
