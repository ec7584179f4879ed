// Stand-in for the device-id SDK's debug log (com.dortefen.xxzl.deviceid.utils.LogUtil): logcat.
package com.dortefen.xxzl.deviceid.utils;

import android.util.Log;

public final class LogUtil {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
