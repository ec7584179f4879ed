package com.dortefen.bangbang.uicomponents;

/**
 * UI组件的异常上报入口，由宿主设置上报实现
 */
public class UIModelInitialiser {

    public interface Report {
        void onReport(Throwable throwable, String msg);
    }

    private static Report sReport;

    public static void setReport(Report report) {
        sReport = report;
    }

    /**
     * 未设置上报实现时不做处理
     */
    public static void report(Throwable throwable, String msg) {
        Report report = sReport;
        if (report != null) {
            report.onReport(throwable, msg);
        }
    }
}
