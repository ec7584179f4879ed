/*
 * Log front end that prefixes every tag with ZPTraceCtrl and hands the message to the context held
 * by the ZpTraceCtrlMgr singleton, using level 1 for debug and 2 for error.
 */
package com.dortefen.zp.tracecontrol;

import android.text.TextUtils;

public final class ZpLog {

    private static String getTag(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return "ZPTraceCtrl";
        } else {
            // For example, the tag "net" becomes "ZPTraceCtrl_net".
            return "ZPTraceCtrl_" + tag;
        }
    }

    public static void d(String msg) {
        d(msg, null);
    }

    public static void d(String msg, String tag) {
        ZpTraceCtrlMgr.getInstance().getContext().log(1, getTag(tag), msg);
    }

    public static void e(String msg) {
        e(msg, null);
    }

    public static void e(String msg, String tag) {
        ZpTraceCtrlMgr.getInstance().getContext().log(2, getTag(tag), msg);

    }
}
