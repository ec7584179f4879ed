/*
 * Wraps android.util.Log so that each level logs only while PushConstants.DEBUG is true. Otherwise
 * it returns 0 and prints nothing, and when enabled it returns Log's own result.
 */
package com.dortefen.zhuanzhuan.push.core;

import android.util.Log;

public class PushLog {

    public static int d(String tag, String msg) {
        if (!PushConstants.DEBUG) {
            return 0;
        }
        return Log.d(tag, msg);
    }

    public static int i(String tag, String msg) {
        if (!PushConstants.DEBUG) {
            return 0;
        }
        return Log.i(tag, msg);
    }

    public static int w(String tag, String msg) {
        if (!PushConstants.DEBUG) {
            return 0;
        }
        return Log.w(tag, msg);
    }

    public static int e(String tag, String msg) {
        if (!PushConstants.DEBUG) {
            return 0;
        }
        return Log.e(tag, msg);
    }
}
