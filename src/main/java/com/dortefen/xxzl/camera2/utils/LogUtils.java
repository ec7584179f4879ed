package com.dortefen.xxzl.camera2.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "Camera2";

    public static void loge(String msg) {
        Log.e(TAG, msg);
    }
}
