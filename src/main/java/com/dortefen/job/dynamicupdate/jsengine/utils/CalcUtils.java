package com.dortefen.job.dynamicupdate.jsengine.utils;

public class CalcUtils {
    private static final long MIN_CLICK_INTERVAL = 1000;
    private static long lastClickTime;

    /**
     * 距上次有效点击不足1秒时为快速点击
     */
    public static synchronized boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * 距调用方记下的上次时间不足1秒时为快速点击
     */
    public static boolean isFastDoubleClick(long lastTime) {
        return System.currentTimeMillis() - lastTime < MIN_CLICK_INTERVAL;
    }
}
