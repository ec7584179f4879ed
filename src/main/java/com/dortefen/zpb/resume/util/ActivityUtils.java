package com.dortefen.zpb.resume.util;

import android.app.Activity;

public class ActivityUtils {

    /**
     * 为空、正在结束或已销毁的页面都算不可用
     */
    public static boolean isActivityDestroyed(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
