package com.dortefen.loginsdk.base.log;

import com.dortefen.loginsdk.log.LOGGER;

public final class SLog {
    private SLog() {
    }

    public static void d(String tag, String msg) {
        LOGGER.d(tag, msg);
    }

    public static void d(String tag, String msg, Throwable tr) {
        LOGGER.d(tag, msg, tr);
    }
}
