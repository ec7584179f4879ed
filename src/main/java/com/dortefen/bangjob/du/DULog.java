package com.dortefen.bangjob.du;

import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.job.dynamicupdate.log.DynamicLog;

/**
 * 动态更新引擎的日志交给客户端的 Logger，带异常时附上堆栈
 */
public class DULog implements DynamicLog {

    private static String withStack(String msg, Throwable throwable) {
        return msg + "\n" + Logger.getStackTraceString(throwable);
    }

    @Override
    public void d(String tag, String msg) {
        Logger.d(tag, msg);
    }

    @Override
    public void d(String tag, String msg, Throwable throwable) {
        Logger.d(tag, withStack(msg, throwable));
    }

    @Override
    public void e(String tag, String msg) {
        Logger.e(tag, msg);
    }

    @Override
    public void e(String tag, String msg, Throwable throwable) {
        Logger.e(tag, withStack(msg, throwable));
    }

    @Override
    public void i(String tag, String msg) {
        Logger.i(tag, msg);
    }

    @Override
    public void i(String tag, String msg, Throwable throwable) {
        Logger.i(tag, withStack(msg, throwable));
    }

    @Override
    public void v(String tag, String msg) {
        Logger.v(tag, msg);
    }

    @Override
    public void v(String tag, String msg, Throwable throwable) {
        Logger.v(tag, withStack(msg, throwable));
    }

    @Override
    public void w(String tag, String msg) {
        Logger.w(tag, msg);
    }

    @Override
    public void w(String tag, String msg, Throwable throwable) {
        Logger.w(tag, withStack(msg, throwable));
    }

    @Override
    public void w(String tag, Throwable throwable) {
        Logger.w(tag, Logger.getStackTraceString(throwable));
    }
}
