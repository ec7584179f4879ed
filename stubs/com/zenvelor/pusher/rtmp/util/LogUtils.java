// Stand-in for the live pusher SDK's log helper. Lines go to android.util.Log; the SDK's log
// upload to its server has no place here: upload() does nothing.
package com.zenvelor.pusher.rtmp.util;

import android.util.Log;

public class LogUtils {

    private static String sUserInfo = "";

    public static void setUserInfo(String userInfo) {
        sUserInfo = userInfo == null ? "" : userInfo;
    }

    public static void d(String tag, String msg) {
        Log.d(tag, sUserInfo + " " + msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, sUserInfo + " " + msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, sUserInfo + " " + msg);
    }

    public static void upload() {
    }
}
