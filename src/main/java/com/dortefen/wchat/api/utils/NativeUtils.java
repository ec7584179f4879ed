package com.dortefen.wchat.api.utils;

import android.util.Log;

/**
 * sdk内部异常的记录与处理
 */
public class NativeUtils {
    private static final String TAG = "wchat";

    public static void logException(Throwable e) {
        Log.w(TAG, "sdk call failed", e);
    }

    public static void handleException(Throwable e) {
        logException(e);
    }
}
