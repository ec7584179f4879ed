package com.dortefen.bangbang.uicomponents;

/**
 * 组件库的初始化：宿主设置错误上报，组件内捕获的异常经 report 交给宿主
 */
public class UIModelInitialiser {

    private static Report sReport;

    public static void setReport(Report report) {
        sReport = report;
    }

    public static void report(Throwable throwable, String msg) {
        if (sReport != null) {
            sReport.onReport(throwable, msg);
        }
    }

    public interface Report {
        void onReport(Throwable throwable, String msg);
    }
}
