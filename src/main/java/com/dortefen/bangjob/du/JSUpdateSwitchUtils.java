/*
 * Keeps an on/off flag in shared preferences under one key, defaulting to on, and caches it in a
 * static int for the rest of the process. isOpen and isClosed load the flag lazily on first use,
 * so a value written to preferences by other code after that point is not seen. setSwitch writes
 * the preference and the cache together.
 */
package com.dortefen.bangjob.du;

import android.content.Context;

import com.dortefen.bangjob.App;
import com.dortefen.bangjob.permission.LogProxy;
import com.dortefen.client.framework.utils.sp.SpManager;

public class JSUpdateSwitchUtils {
    /**
     * Cache holding -1 until the first read, then 1 or 0.
     */
    private static int open = -1;
    private static final int SWITCH_UNKNOWN = -1;
    private static final int SWITCH_OPEN = 1;
    private static final int SWITCH_CLOSED = 0;
    private final static String SWITCH_KEY = "wuba_js_update_open_key";
    public static boolean getSwitch(Context context) {
        // A null context falls back to the application; if that is also null the switch reads as
        // open.
        if (context == null) {
            context = App.getApp();
            if (context == null) {
                return true;
            }
        }
        return SpManager.getSP().getBoolean(SWITCH_KEY, true);
    }

    public static boolean isClosed(Context context) {
        if (open == SWITCH_UNKNOWN) {
            if (getSwitch(context)) {
                open = SWITCH_OPEN;
            } else {
                open = SWITCH_CLOSED;
            }
        }
        if (open == SWITCH_CLOSED) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isOpen(Context context) {
        if (open == SWITCH_UNKNOWN) {
            if (getSwitch(context)) {
                open = SWITCH_OPEN;
            } else {
                open = SWITCH_CLOSED;
            }
        }
        if (open == SWITCH_OPEN) {
            return true;
        } else {
            return false;
        }
    }

    public static void setSwitch(Context context, boolean isOpen) {
        if (context == null) {
            context = App.getApp();
            if (context == null) {
                return;
            }
        }
        LogProxy.d("", "JSUpdateSwitchUtils setSwitch: isopen = " + isOpen);
        SpManager.getSP().setBoolean(SWITCH_KEY, isOpen);
        // Updating the cache here keeps isOpen and isClosed in step with the value just stored.
        open = isOpen ? SWITCH_OPEN : SWITCH_CLOSED;
    }
}
