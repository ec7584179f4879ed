/*
 * Reports the logger's own diagnostics: each call goes to the IZLogDebug printer given to
 * ZLog.init when one exists. Otherwise d, e and w print to the Android log only in debug mode,
 * under the tag "ZLog" or "ZLog_" plus the module. onEvent is dropped when there is no printer.
 */
package com.dortefen.zlog;

import android.text.TextUtils;

import com.dortefen.bangjob.permission.LogProxy;
import com.dortefen.zlog.abs.IZLogDebug;

public final class ZLogDebug {

    private static final String TAG = "ZLog";

    private ZLogDebug() {
    }

    public static void d(String moudle, String msg) {
        if (getPrint() != null) {
            getPrint().onDebug(moudle, msg);
        } else {
            // Without a printer this reaches ZLog.isDebug, which throws ZLogInitError if called
            // before init.
            if (ZLog.isDebug()) {
                LogProxy.d(TextUtils.isEmpty(moudle) ? TAG : TAG + "_" + moudle, msg);
            }
        }
    }

    private static IZLogDebug getPrint() {
        return ZLog.getDebugPrint();
    }

    public static void e(String moudle, String msg) {
        if (getPrint() != null) {
            getPrint().onZLogError(moudle, msg);
        } else {
            if (ZLog.isDebug()) {
                LogProxy.e(TextUtils.isEmpty(moudle) ? TAG : TAG + "_" + moudle, msg);
            }
        }
    }

    public static void onEvent(IZLogDebug.ZLogEvent event) {
        if (getPrint() != null) {
            getPrint().onZLogEvent(event);
        }
    }

    public static void w(String moudle, String msg) {
        if (getPrint() != null) {
            getPrint().onWarn(moudle, msg);
        } else {
            if (ZLog.isDebug()) {
                LogProxy.w(TextUtils.isEmpty(moudle) ? TAG : TAG + "_" + moudle, msg);
            }
        }
    }

}
