/*
 * Implements DynamicLog by forwarding each level (debug, error, info, verbose, warn) straight to
 * LogProxy. The tag, message and throwable are passed through unchanged, with no formatting or
 * filtering of its own.
 */
package com.dortefen.job.dynamicupdate.log;

import com.dortefen.bangjob.permission.LogProxy;

public class StandardDynamicLog implements DynamicLog {

    @Override
    public void d(String tag, String msg) {
        LogProxy.d(tag, msg);
    }

    @Override
    public void d(String tag, String msg, Throwable throwable) {
        LogProxy.d(tag, msg, throwable);
    }

    @Override
    public void e(String tag, String msg) {
        LogProxy.e(tag, msg);
    }

    @Override
    public void e(String tag, String msg, Throwable throwable) {
        LogProxy.e(tag, msg, throwable);
    }

    @Override
    public void i(String tag, String msg) {
        LogProxy.i(tag, msg);
    }

    @Override
    public void i(String tag, String msg, Throwable throwable) {
        LogProxy.i(tag, msg, throwable);
    }

    @Override
    public void v(String tag, String msg) {
        LogProxy.v(tag, msg);
    }

    @Override
    public void v(String tag, String msg, Throwable throwable) {
        LogProxy.v(tag, msg, throwable);
    }

    @Override
    public void w(String tag, String msg) {
        LogProxy.w(tag, msg);
    }

    @Override
    public void w(String tag, String msg, Throwable throwable) {
        LogProxy.w(tag, msg, throwable);
    }

    /**
     * This is the only overload without a message. It passes just the tag and the throwable to
     * LogProxy's matching warn method.
     */
    @Override
    public void w(String tag, Throwable throwable) {
        LogProxy.w(tag, throwable);
    }
}
