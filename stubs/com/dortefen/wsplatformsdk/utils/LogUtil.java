// Stand-in for the anti-bot (captcha) SDK's log helper (com.dortefen.wsplatformsdk.utils): logcat.
package com.dortefen.wsplatformsdk.utils;

import android.util.Log;

public final class LogUtil {
    private static final String TAG = "WSPlatform";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
