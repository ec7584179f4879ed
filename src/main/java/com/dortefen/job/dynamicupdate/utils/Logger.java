package com.dortefen.job.dynamicupdate.utils;

import android.util.Log;

import com.dortefen.job.dynamicupdate.log.DynamicLog;

/**
 * 动态更新模块日志：有注入的 DynamicLog 时交给它，否则写到系统日志
 */
public class Logger {
    private static final String DEFAULT_TAG = "DynamicUpdate";
    private static volatile DynamicLog sLog;

    public static void setLog(DynamicLog log) {
        sLog = log;
    }

    /**
     * 其余参数拼成消息；最后一个参数是 Throwable 时作为异常一并输出
     */
    public static void d(String tag, Object... args) {
        Throwable tr = lastThrowable(args);
        String msg = join(args, tr != null);
        DynamicLog log = sLog;
        if (log != null) {
            if (tr != null) {
                log.d(tag, msg, tr);
            } else {
                log.d(tag, msg);
            }
        } else {
            Log.d(tag, msg, tr);
        }
    }

    public static void e(String msg) {
        e(DEFAULT_TAG, msg);
    }

    public static void e(String tag, Object... args) {
        Throwable tr = lastThrowable(args);
        String msg = join(args, tr != null);
        DynamicLog log = sLog;
        if (log != null) {
            if (tr != null) {
                log.e(tag, msg, tr);
            } else {
                log.e(tag, msg);
            }
        } else {
            Log.e(tag, msg, tr);
        }
    }

    private static Throwable lastThrowable(Object[] args) {
        if (args != null && args.length > 0 && args[args.length - 1] instanceof Throwable) {
            return (Throwable) args[args.length - 1];
        }
        return null;
    }

    private static String join(Object[] args, boolean skipLast) {
        StringBuilder sb = new StringBuilder();
        if (args != null) {
            int n = skipLast ? args.length - 1 : args.length;
            for (int i = 0; i < n; i++) {
                sb.append(args[i]);
            }
        }
        return sb.toString();
    }
}
