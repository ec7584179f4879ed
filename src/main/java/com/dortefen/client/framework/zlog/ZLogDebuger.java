/*
 * Sends the logging library's internal debug, warning and error messages to LogProxy only while
 * ZLog reports debug mode, adding a fixed prefix to each tag. It also records the day carried by
 * log events in shared preferences.
 */
package com.dortefen.client.framework.zlog;

import android.text.TextUtils;

import com.dortefen.bangjob.permission.LogProxy;
import com.dortefen.client.framework.utils.sp.SpManager;
import com.dortefen.zlog.ZLog;
import com.dortefen.zlog.abs.IZLogDebug;

public class ZLogDebuger implements IZLogDebug {

    private static final String TAG = "ZLogDebug";

    public static final String KEY_REPORT_LAST_LOG_SIZE_DAY = "report_last_log_size_day";

    /**
     * A null or empty tag becomes "ZLogDebug", and "upload" becomes "ZLogDebug(upload)".
     */
    private String getTag(String tag){
        if (TextUtils.isEmpty(tag)){
            tag = TAG;
        }else {
            tag = TAG + "("+tag + ")";
        }
        return tag;
    }

    @Override
    public void onDebug(String tag, String msg) {
        if (ZLog.isDebug()){
            LogProxy.d(getTag(tag), msg);
        }
    }

    @Override
    public void onWarn(String tag, String msg) {
        if (ZLog.isDebug()){
            LogProxy.w(getTag(tag), msg);
        }
    }

    @Override
    public void onZLogError(String tag, String msg) {
        if (ZLog.isDebug()){
            LogProxy.e(getTag(tag), msg);
        }
    }

    @Override
    public void onZLogEvent(ZLogEvent event) {
        int day = event.arg1;
        // Writes only when the stored day differs, so repeated events on the same day cause no
        // further writes; 0 is read when nothing is stored yet.
        if (SpManager.getSP().getInt(KEY_REPORT_LAST_LOG_SIZE_DAY, 0) != day) {
            SpManager.getSP().setInt(KEY_REPORT_LAST_LOG_SIZE_DAY, day);
        }
    }
}
