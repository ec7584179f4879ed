package com.dortefen.bangjob.job.impl.log;

import com.dortefen.bangjob.permission.LogProxy;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.hrg.utils.log.ILog;

/**
 * hrg 组件的日志交给应用的 Logger；n 结尾的只打到 Logcat
 */
public class LogImpl implements ILog {

    @Override
    public boolean loggable() {
        return true;
    }

    @Override
    public void v(String tag, String msg) {
        Logger.v(tag, msg);
    }

    @Override
    public void d(String tag, String msg) {
        Logger.d(tag, msg);
    }

    @Override
    public void i(String tag, String msg) {
        Logger.i(tag, msg);
    }

    @Override
    public void w(String tag, String msg) {
        Logger.w(tag, msg);
    }

    @Override
    public void e(String tag, String msg, Throwable tr) {
        Logger.e(tag, tr == null ? msg : msg + "\n" + Logger.getStackTraceString(tr));
    }

    @Override
    public void vn(String tag, String msg) {
        LogProxy.v(tag, msg);
    }

    @Override
    public void dn(String tag, String msg) {
        Logger.dn(tag, msg);
    }

    @Override
    public void in(String tag, String msg) {
        Logger.in(tag, msg);
    }

    @Override
    public void wn(String tag, String msg) {
        LogProxy.w(tag, msg);
    }
}
