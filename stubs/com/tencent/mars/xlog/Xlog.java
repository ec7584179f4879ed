// Stand-in for com.tencent.mars.xlog.Xlog, the native log SDK of Tencent Mars (not served by any
// registry). Writes each line to Logcat at the matching priority; no files are kept.
package com.tencent.mars.xlog;

import android.util.Log;

public class Xlog {

    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_NONE = 6;

    private static volatile int sLevel = LEVEL_VERBOSE;

    public static void logWrite2(int level, String tag, String filename, String funcname, int line,
                                 int pid, long tid, long maintid, String log) {
        if (level < sLevel || level >= LEVEL_NONE) {
            return;
        }
        Log.println(Math.min(Log.VERBOSE + level, Log.ASSERT), tag, log);
    }

    public static void setLogLevel(int logLevel) {
        sLevel = logLevel;
    }

    public static void setAppenderMode(int mode) {
    }

    public static void setConsoleLogOpen(boolean isOpen) {
    }

    public static void setErrLogOpen(boolean isOpen) {
    }

    public static void appenderOpen(int level, int mode, String cacheDir, String logDir,
                                    String nameprefix, String pubkey) {
        sLevel = level;
    }

    public void appenderClose() {
    }

    public void appenderFlush(boolean isSync) {
    }

    public int getLogLevel() {
        return sLevel;
    }
}
