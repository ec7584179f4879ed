package com.rentafen.crashreport;

import com.dortefen.bangjob.permission.LogProxy;

/**
 * Default logger: writes under the tag "CrashReport".
 */
class DebugLogger implements Logger {
    private static final String TAG = "CrashReport";

    @Override
    public void d(String msg) {
        LogProxy.d(TAG, msg);
    }

    @Override
    public void i(String msg) {
        LogProxy.i(TAG, msg);
    }

    @Override
    public void w(String msg) {
        LogProxy.w(TAG, msg);
    }

    @Override
    public void w(String msg, Throwable throwable) {
        LogProxy.w(TAG, msg, throwable);
    }

    @Override
    public void e(String msg) {
        LogProxy.e(TAG, msg);
    }
}
