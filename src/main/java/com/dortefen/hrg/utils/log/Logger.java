package com.dortefen.hrg.utils.log;

import com.dortefen.bangjob.permission.LogProxy;
import com.dortefen.wand.spi.android.ServiceProvider;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Static log entry. Writes through the ILog service when one is registered and it is loggable,
 * else to Logcat. The n-suffixed calls go to the service's n-suffixed methods.
 */
public final class Logger {
    private static final String DEFAULT_TAG = "Logger";
    private static volatile ILog sLog;

    private Logger() {
    }

    private static ILog log() {
        ILog log = sLog;
        if (log == null) {
            log = ServiceProvider.getService(ILog.class);
            sLog = log;
        }
        return log;
    }

    private static String text(Object msg) {
        return String.valueOf(msg);
    }

    public static void v(String tag, String msg) {
        ILog log = log();
        if (log == null) {
            LogProxy.v(tag, text(msg));
        } else if (log.loggable()) {
            log.v(tag, text(msg));
        }
    }

    public static void d(String msg) {
        d(DEFAULT_TAG, msg);
    }

    public static void d(String tag, Object msg) {
        ILog log = log();
        if (log == null) {
            LogProxy.d(tag, text(msg));
        } else if (log.loggable()) {
            log.d(tag, text(msg));
        }
    }

    public static void dn(String msg) {
        dn(DEFAULT_TAG, msg);
    }

    public static void dn(String tag, String msg) {
        ILog log = log();
        if (log == null) {
            LogProxy.d(tag, text(msg));
        } else if (log.loggable()) {
            log.dn(tag, text(msg));
        }
    }

    public static void i(String msg) {
        i(DEFAULT_TAG, msg);
    }

    public static void i(String tag, String msg) {
        ILog log = log();
        if (log == null) {
            LogProxy.i(tag, text(msg));
        } else if (log.loggable()) {
            log.i(tag, text(msg));
        }
    }

    public static void w(String msg) {
        w(DEFAULT_TAG, msg);
    }

    public static void w(String tag, String msg) {
        ILog log = log();
        if (log == null) {
            LogProxy.w(tag, text(msg));
        } else if (log.loggable()) {
            log.w(tag, text(msg));
        }
    }

    public static void e(String msg) {
        e(DEFAULT_TAG, msg, null);
    }

    public static void e(Throwable tr) {
        e(DEFAULT_TAG, tr == null ? null : tr.getMessage(), tr);
    }

    public static void e(String tag, String msg) {
        e(tag, msg, null);
    }

    public static void e(String tag, Throwable tr) {
        e(tag, tr == null ? null : tr.getMessage(), tr);
    }

    public static void e(String tag, String msg, Throwable tr) {
        ILog log = log();
        if (log == null) {
            LogProxy.e(tag, text(msg) + stackTrace(tr));
        } else if (log.loggable()) {
            log.e(tag, text(msg), tr);
        }
    }

    private static String stackTrace(Throwable tr) {
        if (tr == null) {
            return "";
        }
        StringWriter writer = new StringWriter();
        tr.printStackTrace(new PrintWriter(writer));
        return "\n" + writer;
    }
}
