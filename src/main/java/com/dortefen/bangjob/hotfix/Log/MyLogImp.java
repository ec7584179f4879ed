package com.dortefen.bangjob.hotfix.Log;

import com.tencent.tinker.lib.util.TinkerLog;
import com.dortefen.client.core.logger.core.Logger;

/**
 * Tinker 的日志交给应用的 Logger 输出
 */
public class MyLogImp implements TinkerLog.TinkerLogImp {

    private static String format(String format, Object... params) {
        if (format == null) {
            return "";
        }
        return (params == null || params.length == 0) ? format : String.format(format, params);
    }

    @Override
    public void v(String s, String s1, Object... objects) {
        Logger.v(s, format(s1, objects));
    }

    @Override
    public void i(String s, String s1, Object... objects) {
        Logger.i(s, format(s1, objects));
    }

    @Override
    public void w(String s, String s1, Object... objects) {
        Logger.w(s, format(s1, objects));
    }

    @Override
    public void d(String s, String s1, Object... objects) {
        Logger.d(s, format(s1, objects));
    }

    @Override
    public void e(String s, String s1, Object... objects) {
        Logger.e(s, format(s1, objects));
    }

    @Override
    public void printErrStackTrace(String s, Throwable throwable, String s1, Object... objects) {
        Logger.e(s, format(s1, objects) + "  " + Logger.getStackTraceString(throwable));
    }
}
