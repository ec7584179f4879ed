package com.dortefen.hrg.offline_webclient.utils;

import com.dortefen.hrg.offline_webclient.ILog;
import com.dortefen.hrg.offline_webclient.PackageManager;

/**
 * 日志经 PackageManager 设置的 ILog 输出，未开启日志时丢弃
 */
public class Logger {

    public static void d(String msg) {
        log(ILog.LEVEL_D, msg);
    }

    public static void w(String msg) {
        log(ILog.LEVEL_W, msg);
    }

    public static void e(String msg) {
        log(ILog.LEVEL_E, msg);
    }

    private static void log(String level, String msg) {
        PackageManager manager = PackageManager.getInstance();
        ILog logger = manager.getLogger();
        if (logger != null && (manager.isLogEnable() || ILog.LEVEL_E.equals(level))) {
            logger.log(level, msg);
        }
    }
}
