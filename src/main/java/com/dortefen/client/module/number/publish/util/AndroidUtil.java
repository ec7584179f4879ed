package com.dortefen.client.module.number.publish.util;

public class AndroidUtil {

    private static final int MIN_CLICK_INTERVAL = 1000;

    private static long mLastClickTime = 0;

    /**
     * 距上次有效点击不足1秒时为快速点击
     */
    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - mLastClickTime < MIN_CLICK_INTERVAL) {
            return true;
        }
        mLastClickTime = currentTime;
        return false;
    }
}
