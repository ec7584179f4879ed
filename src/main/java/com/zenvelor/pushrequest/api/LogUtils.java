/*
 * Sends log lines at five levels (v, d, i, w, e) to up to two places: the WLog library, reached by
 * reflection when its class can be loaded, and LogProxy while sDebugLogEnable is on. The public
 * level methods all pass through log, which consults the cached availability flag sWlog before
 * each reflective call. upload flushes WLog, asks for its file paths for the current day and then
 * uploads that day's files.
 */
package com.zenvelor.pushrequest.api;

import com.dortefen.bangjob.permission.LogProxy;
import com.dortefen.wblog.WLog;
import com.dortefen.wblog.log.OnGetPathListener;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LogUtils {
    private static final String TAG = "LogUtils";
    /**
     * Starts true and has no setter in this class, so every message also goes to LogProxy.
     */
    private static boolean sDebugLogEnable = true;
    private static final int WLOG_CATE = 8;
    private static final int WLOG_CATE_WMRTC = 7;
    private static final int WLOG_CATE_WRTC = 6;
    private static final int WLOG_CATE_WLIVEPUSH = 8;
    private static final int WLOG_CATE_WVIDEOKIT = 9;
    private static final int WLOG_CATE_WPLAYER = 10;
    private static final int WLOG_STATUS_INVALID = 0;
    private static final int WLOG_STATUS_UNKOWN = -1;
    private static final int WLOG_STATUS_VALID= 1;
    /**
     * Three-state cache for containsWlog: UNKOWN until the first lookup, then VALID or INVALID for
     * the rest of the process.
     */
    private static int sWlog = WLOG_STATUS_UNKOWN;
    private static final String WLOG_NAME = "com.dortefen.wblog.WLog";
    private static final String VERBOSE = "v";
    private static final String DEBUG = "d";
    private static final String INFO = "i";
    private static final String WARN = "w";
    private static final String ERROR = "e";

    public LogUtils() {
    }

    /**
     * Tries to load the WLog class only on the first call and caches the answer in sWlog. A failed
     * lookup is cached too and is never retried.
     */
    private static boolean containsWlog() {
        if(sWlog == WLOG_STATUS_UNKOWN) {
            try {
                Class.forName(WLOG_NAME);
                sWlog = WLOG_STATUS_VALID;
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } finally {
                // any failure to load the class marks WLog as unavailable
                if (sWlog != WLOG_STATUS_VALID) {
                    sWlog = WLOG_STATUS_INVALID;
                }
            }
        }

        return sWlog == WLOG_STATUS_VALID;
    }

    public static void d(String tag, String msg) {
        log("d", tag, msg);
    }

    public static void e(String tag, String msg) {
        log("e", tag, msg);
    }

    private static String getTime() {
        // Gives the current day as eight digits, year then month then day, in the default locale;
        // upload uses it as the key for both the path lookup and the upload.
        return (new SimpleDateFormat("yyyyMMdd", Locale.getDefault())).format(new Date());
    }

    public static void i(String tag, String msg) {
        log("i", tag, msg);
    }

    /**
     * The two outputs are checked independently, so a message can reach WLog, LogProxy, both or
     * neither.
     */
    private static void log(String level, String tag, String msg) {
        if(containsWlog()) {
            wlog(level, tag, msg);
        }

        if(sDebugLogEnable) {
            systemLog(level, tag, msg);
        }

    }

    public static void setUserInfo(String uid) {
        // Unlike log, this calls WLog directly rather than through reflection.
        WLog.saveUserInfo(uid);
    }

    /**
     * Any level string other than the five single letters is dropped without output.
     */
    private static void systemLog(String fun, String tag, String msg) {
        if("v".equals(fun)) {
            LogProxy.v(tag, msg);
        } else if("d".equals(fun)) {
            LogProxy.d(tag, msg);
        } else if("i".equals(fun)) {
            LogProxy.i(tag, msg);
        } else if("w".equals(fun)) {
            LogProxy.w(tag, msg);
        } else if("e".equals(fun)) {
            LogProxy.e(tag, msg);
        }

    }

    /**
     * The flush comes first so that buffered lines reach the files before their paths are
     * requested and uploaded. The path request and the upload both use category 8 and the same day
     * string.
     */
    public static void upload() {
        WLog.flush();
        WLog.getWLogFilePath(getTime(), 8, new OnGetPathListener() {
            @Override
            public void onGetFilePath(String[] paths) {
                if(paths != null && paths.length != 0) {
                    for (String tmp : paths) {
                        File f = new File(tmp);
                        f.exists();
                    }
                }

            }
        });
        WLog.uploadFile(8, getTime());
    }

    public static void v(String tag, String msg) {
        log("v", tag, msg);
    }

    public static void w(String tag, String msg) {
        log("w", tag, msg);
    }

    /**
     * Looks up the static WLog method named by the level letter, taking (String, int, String), on
     * every call, and passes the fixed category 8 between tag and message.
     */
    private static void wlog(String fun, String tag, String msg) {
        try {
            Class<?> wlogClass = Class.forName(WLOG_NAME);
            Method method = wlogClass.getMethod(fun, new Class[]{String.class, Integer.TYPE, String.class});
            method.invoke(null, new Object[]{tag, Integer.valueOf(8), msg});
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

    }
}
