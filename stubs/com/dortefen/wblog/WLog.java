// Stand-in for the WLog file-logging and log-upload SDK (not served by any registry):
// messages go to Logcat, no log files are kept and nothing is uploaded.
package com.dortefen.wblog;

import android.content.Context;
import android.util.Log;

import com.dortefen.wblog.log.OnGetPathListener;

public class WLog {
    private static boolean consoleLogEnable = true;
    private static int logLevel = Log.VERBOSE;

    public static void init(Context context, WLogConfig config) {
        if (config != null) {
            consoleLogEnable = config.debugLogEnable;
        }
    }

    public static void saveUserInfo(String userInfo) {
    }

    public static void setConsoleLogEnable(boolean enable) {
        consoleLogEnable = enable;
    }

    public static void setHasLogFile(boolean hasLogFile) {
    }

    public static void setLogPath(Context context) {
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static void flush() {
    }

    public static void getWLogFilePath(String day, int category, OnGetPathListener listener) {
        if (listener != null) {
            listener.onGetFilePath(new String[0]);
        }
    }

    public static void uploadFile(int category, String day) {
    }

    private static void print(int priority, String tag, String msg) {
        if (consoleLogEnable && priority >= logLevel) {
            Log.println(priority, tag, String.valueOf(msg));
        }
    }

    public static void v(String tag, int category, String msg) {
        print(Log.VERBOSE, tag, msg);
    }

    public static void d(String tag, int category, String msg) {
        print(Log.DEBUG, tag, msg);
    }

    public static void i(String tag, int category, String msg) {
        print(Log.INFO, tag, msg);
    }

    public static void w(String tag, int category, String msg) {
        print(Log.WARN, tag, msg);
    }

    public static void e(String tag, int category, String msg) {
        print(Log.ERROR, tag, msg);
    }
}
