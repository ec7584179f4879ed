package com.dortefen.job.dynamicupdate.log;

/**
 * 动态更新模块的日志出口，由宿主注入实现
 */
public interface DynamicLog {
    void d(String tag, String msg);

    void d(String tag, String msg, Throwable throwable);

    void e(String tag, String msg);

    void e(String tag, String msg, Throwable throwable);

    void i(String tag, String msg);

    void i(String tag, String msg, Throwable throwable);

    void v(String tag, String msg);

    void v(String tag, String msg, Throwable throwable);

    void w(String tag, String msg);

    void w(String tag, String msg, Throwable throwable);

    void w(String tag, Throwable throwable);
}
