package com.dortefen.hrg.utils;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.dortefen.wand.spi.android.ServiceProvider;

public final class AndroidUtils {
    /**
     * Taps closer together than this count as one.
     */
    public static final long FAST_CLICK_INTERVAL = 500;
    private static long sLastClickTime;
    private static Handler sMainHandler;

    private AndroidUtils() {
    }

    public static boolean isDebugable() {
        Application application = ServiceProvider.getApplication();
        if (application == null) {
            return false;
        }
        return (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * True when the previous tap was less than FAST_CLICK_INTERVAL ago; only a tap that is let
     * through starts a new interval.
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (sLastClickTime != 0 && now - sLastClickTime < FAST_CLICK_INTERVAL) {
            return true;
        }
        sLastClickTime = now;
        return false;
    }

    public static void runOnUiThread(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
            return;
        }
        synchronized (AndroidUtils.class) {
            if (sMainHandler == null) {
                sMainHandler = new Handler(Looper.getMainLooper());
            }
        }
        sMainHandler.post(runnable);
    }
}
