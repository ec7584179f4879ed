/*
 * Gates Android logging behind a global switch that is off by default, and prefixes each message
 * with a caller tag under one shared log tag.
 */
package com.dortefen.wrtccore;

import android.util.Log;

public class WRTCCoreUtils {
    /**
     * Stays false until setLogOut enables it, so nothing is logged before then.
     */
    private static boolean LOGOUT = false;
    private static String TAG = "WRTC";

    /**
     * The tag replaces the shared tag for every later call from any caller.
     */
    public static void setLogOut(String tag, boolean out) {
        TAG = tag;
        LOGOUT = out;
    }

    public static boolean isLogOut() {
        return LOGOUT;
    }

    /**
     * Logs the message as "TAG1:info", for example "Net:open" under tag WRTC.
     */
    public static void LogD(String TAG1, String info) {
        if (LOGOUT) {
            Log.d(TAG, TAG1 + ":" + info);
        }
    }

    public static void LogE(String TAG1, String info) {
        if (LOGOUT) {
            Log.e(TAG, TAG1 + ":" + info);
        }

    }

    public static void LogE(String TAG1, String info, Throwable throwable) {
        if (LOGOUT) {
            Log.e(TAG, TAG1 + ":" + info, throwable);
        }

    }

    public static void LogW(String TAG1, String info) {
        if (LOGOUT) {
            Log.w(TAG, TAG1 + ":" + info);
        }

    }

}
