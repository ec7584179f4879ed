package com.zenvelor.videocache.log;

public class LogUtil {

    public static void d(String tag, String msg) {
        WLogUtils.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        WLogUtils.e(tag, msg);
    }
}
