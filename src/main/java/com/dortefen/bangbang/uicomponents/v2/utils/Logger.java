package com.dortefen.bangbang.uicomponents.v2.utils;

/**
 * UI组件的日志入口，写入公共日志
 */
public class Logger {

    public static void d(String tag, String msg) {
        com.dortefen.hrg.utils.log.Logger.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        com.dortefen.hrg.utils.log.Logger.e(tag, msg);
    }

    /**
     * 调试日志，与 d 相同
     */
    public static void debug(String tag, String msg) {
        com.dortefen.hrg.utils.log.Logger.d(tag, msg);
    }
}
