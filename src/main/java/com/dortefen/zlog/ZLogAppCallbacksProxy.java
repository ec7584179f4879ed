package com.dortefen.zlog;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * 应用退到后台、内存紧张或崩溃时把各 worker 的缓存写入文件；崩溃随后交给原来的处理器
 */
final class ZLogAppCallbacksProxy implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2, Thread.UncaughtExceptionHandler {

    private final Thread.UncaughtExceptionHandler mDefHandler;
    private int mStartedCount = 0;

    ZLogAppCallbacksProxy(Thread.UncaughtExceptionHandler defHandler) {
        mDefHandler = defHandler;
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        try {
            ZLogEventsMgr.getInstance().flushAll();
        } catch (Throwable ignored) {
        }
        if (mDefHandler != null) {
            mDefHandler.uncaughtException(t, e);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        mStartedCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        mStartedCount--;
        if (mStartedCount <= 0) {
            mStartedCount = 0;
            ZLogEventsMgr.getInstance().flushAll();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        ZLogEventsMgr.getInstance().flushAll();
    }

    @Override
    public void onLowMemory() {
        ZLogEventsMgr.getInstance().flushAll();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
