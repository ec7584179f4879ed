// Stand-in for the device-id SDK's file logger (com.dortefen.xxzl.deviceid.utils.Logger): errors
// at or above the set level go to logcat; there is no log file here.
package com.dortefen.xxzl.deviceid.utils;

import android.util.Log;

public final class Logger {
    public enum LogLevel { DEBUG, INFO, ERROR }

    private static LogLevel level = LogLevel.ERROR;

    public static void setLogDirectory(String dir) {
    }

    public static void setLevel(LogLevel logLevel) {
        level = logLevel;
    }

    public static void error(String tag, String msg, Throwable e) {
        Log.e(tag, msg, e);
    }

    public static void flush() {
    }
}
