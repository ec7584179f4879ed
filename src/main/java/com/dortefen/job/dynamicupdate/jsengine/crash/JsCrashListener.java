package com.dortefen.job.dynamicupdate.jsengine.crash;

/**
 * 脚本引擎异常上报，由宿主实现
 */
public interface JsCrashListener {
    void onReport(String usersstack);

    void report(Throwable throwable, String jsonData);
}
