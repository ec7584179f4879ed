/*
 * Forwards each log call to LogProxy only while the static debug flag is set, otherwise returning
 * 1 without logging. Each method maps to one LogProxy level.
 */
package com.dortefen.xxzl.common.utils;

import com.dortefen.bangjob.permission.LogProxy;

public class LogWritter {

    /**
     * Shared by all methods and false by default, so nothing is logged until a caller sets it to
     * true.
     */
    public static boolean debug;

    /**
     * Forwards to LogProxy.i, so debug messages are logged at info level.
     */
    public static int d(String tag, String msg) {
        if(!debug){
            return 1;
        }
        return LogProxy.i(tag, msg);
    }

    public static int d(String tag, String msg, Throwable tr) {
        if(!debug){
            return 1;
        }
        return LogProxy.i(tag, msg, tr);
    }

    public static int e(String tag, String msg) {
        if(!debug){
            return 1;
        }
        return LogProxy.e(tag, msg);
    }

    public static int e(String tag, String msg, Throwable tr) {
        if(!debug){
            return 1;
        }
        return LogProxy.e(tag, msg, tr);
    }

    /**
     * Passes an empty message so only the throwable is recorded.
     */
    public static int e(String tag, Throwable tr) {
        if(!debug){
            return 1;
        }
        return LogProxy.e(tag, "", tr);
    }

    public static int i(String tag, String msg) {
        if(!debug){
            return 1;
        }
        return LogProxy.i(tag, msg);
    }

    public static int i(String tag, String msg, Throwable tr) {
        if(!debug){
            return 1;
        }
        return LogProxy.i(tag, msg, tr);
    }

    /**
     * Same empty-message form as the throwable-only error overload, at warning level.
     */
    public static int w(String tag, Throwable tr) {
        if(!debug){
            return 1;
        }
        return LogProxy.w(tag, "", tr);
    }
}
