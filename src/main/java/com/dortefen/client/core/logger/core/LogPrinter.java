package com.dortefen.client.core.logger.core;

import android.util.Log;

import com.dortefen.bangjob.permission.LogProxy;

/**
 * 按 LogBuilder 的级别与排版把日志交给 LogProxy
 */
public class LogPrinter extends Timber.Tree {

    private final LogBuilder mBuilder;

    public LogPrinter(LogBuilder builder) {
        mBuilder = builder;
    }

    public LogBuilder getLogBuilder() {
        return mBuilder;
    }

    public long getLogFileMaxSize() {
        return mBuilder.logFileMaxSize;
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        if (priority < mBuilder.priority) {
            return;
        }
        String text = mBuilder.style != null ? mBuilder.style.format(tag, message) : message;
        if (t != null) {
            text = text + "\n" + Log.getStackTraceString(t);
        }
        switch (priority) {
            case Log.ERROR:
            case Log.ASSERT:
                LogProxy.e(tag, text);
                break;
            case Log.WARN:
                LogProxy.w(tag, text);
                break;
            case Log.INFO:
                LogProxy.i(tag, text);
                break;
            default:
                LogProxy.d(tag, text);
                break;
        }
    }
}
