// Stand-in for the anti-bot (captcha) SDK's UI-thread helper (com.dortefen.wsplatformsdk.utils).
package com.dortefen.wsplatformsdk.utils;

import android.os.Handler;
import android.os.Looper;

public final class WSPUIPoolManager {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void runOnUIThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            HANDLER.post(runnable);
        }
    }
}
