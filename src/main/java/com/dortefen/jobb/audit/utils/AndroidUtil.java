/*
 * Static helpers: a click debouncer whose single timestamp is shared by every caller, and a check
 * that an activity is neither finishing nor destroyed.
 */
package com.dortefen.jobb.audit.utils;

import android.app.Activity;
import android.os.Build;

public class AndroidUtil {

    private static long mLastClickTime = 0;

    private static final int MIN_CLICK_INTERVAL = 1000;

    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        long timeInterval = currentTime - mLastClickTime;
        // The timestamp only moves on accepted clicks: accepted at 1000 ms, calls at 1500 and 1900
        // return true, one at 2000 returns false and becomes the new base.
        if (timeInterval < MIN_CLICK_INTERVAL) {
            return true;
        }
        mLastClickTime = currentTime;
        return false;
    }


    public static boolean isActive(Activity activity) {
        boolean isValid = true;
        if (activity == null || activity.isFinishing()) {
            isValid = false;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            isValid = !activity.isDestroyed();
        }
        return isValid;
    }

}
