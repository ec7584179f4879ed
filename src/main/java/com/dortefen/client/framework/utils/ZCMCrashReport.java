package com.dortefen.client.framework.utils;

import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.framework.component.trace.CFTracer;

/**
 * 捕获的异常统一上报入口
 */
public class ZCMCrashReport {
    private static final String TAG = "ZCMCrashReport";

    public static void report(Throwable th) {
        report(th, null);
    }

    public static void report(Throwable th, String message) {
        if (th == null) {
            return;
        }
        Logger.te(TAG, (message == null ? "" : message) + "##" + th);
        CrashBuglyReport.report(th, message);
    }

    /**
     * 崩溃处理开始时记录崩溃类型
     */
    public static void buglyReport(int crashType, String errorType) {
        CFTracer.trace(TAG, "crashType:" + crashType + "##" + errorType);
    }
}
