/*
 * Static helpers for the pull-to-refresh package that report the device SDK level and log
 * deprecated-attribute warnings.
 */
package com.dortefen.bangbang.uicomponents.pulltorefresh.internal;

import android.content.Context;
import android.os.Build;

import com.dortefen.bangjob.permission.LogProxy;

public class Utils {

    static final String LOG_TAG = "PullToRefresh";

    /**
     * Ignores the context and returns the running device's API level.
     */
    public static int getVersionCode(Context context) {
        return Build.VERSION.SDK_INT;
    }

    public static void warnDeprecation(String depreacted, String replacement) {
        LogProxy.w(LOG_TAG, "You're using the deprecated " + depreacted + " attr, please switch over to " + replacement);
    }
}
