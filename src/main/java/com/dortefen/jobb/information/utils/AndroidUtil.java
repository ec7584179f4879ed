/*
 * Static UI helpers: a one-second click debouncer that all callers share through one static
 * timestamp, and a check that an Activity is usable.
 */
package com.dortefen.jobb.information.utils;

import android.app.Activity;
import android.os.Build;

public class AndroidUtil {
    private static final int MIN_CLICK_INTERVAL=1000;
    private static long mLastClickTime;

    /**
     * A click within 1000 ms of the last accepted click returns true and leaves the timestamp
     * unchanged. Example: a click accepted at t=0, then a click at 600 returns true, and a click
     * at 1000 returns false and sets the timestamp to 1000.
     */
    public static boolean isFastClick() {
        long currentClickTime=System.currentTimeMillis();
        if((currentClickTime-mLastClickTime)< MIN_CLICK_INTERVAL) {
            return true;
        }
        mLastClickTime=currentClickTime;
        return false;
    }

    public static boolean isActive(Activity activity) {
        if(((activity==null)||activity.isFinishing())) {
            return false;
        }
        // Activity.isDestroyed exists only from API 17, so older devices rely only on the
        // isFinishing check above.
        if(Build.VERSION.SDK_INT>=17) {
            return !activity.isDestroyed();
        }
        return true;
    }
}
