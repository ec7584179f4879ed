/*
 * Sends log messages to the native xlog library instead of formatting them in Java. openLogFile
 * opens the native appender and marks the writer ready. Until then, writeLog and flushBuffer throw
 * ZLogStatusError, and closeLogFile clears readiness again. isLogReadyWrite also reports false
 * while the switching flag set through setSwitchLogFileFlag is true, and openLogFile resets that
 * flag.
 */
package com.dortefen.zlog.workers.log;

import com.tencent.mars.xlog.Xlog;
import com.dortefen.zlog.ZLog;
import com.dortefen.zlog.ZLogDebug;
import com.dortefen.zlog.entity.ZLogMessage;
import com.dortefen.zlog.errors.ZLogOpenLogError;
import com.dortefen.zlog.errors.ZLogStatusError;
import com.dortefen.zlog.workers.ZLogBaseWriter;

import java.util.concurrent.atomic.AtomicBoolean;

public class DefXLogWriter extends ZLogBaseWriter {
    private static final String TAG = "DefXLogWriter";
    /**
     * Set only after appenderOpen returns and cleared by closeLogFile; being atomic, the checks in
     * writeLog and flushBuffer see updates made by other threads.
     */
    private AtomicBoolean isLogReady = new AtomicBoolean(false);
    //使用此字段锁定日志切换
    protected boolean isLogSwitching = false;

    //加载 xlog 原生库并封装 Xlog 调用
    private static class XLogWrap {

        static{
            // Static blocks run in textual order on the first call to any XLogWrap method, so both
            // libraries are loaded before any native call goes through.
            System.loadLibrary("stlport_shared");
        }

        static{
            System.loadLibrary("marsxlog");
        }

        /**
         * Used only for appenderClose, appenderFlush and getLogLevel; the other calls go through
         * Xlog's static methods.
         */
        private static Xlog sXlog = new Xlog();

        static void logWrite2(int level, String tag, String filename, String funcname, int line, int pid, long
                tid, long maintid, String log) {

            Xlog.logWrite2(level, tag, filename, funcname, line, pid, tid, maintid, log);
        }

        static void setLogLevel(int logLevel) {
            Xlog.setLogLevel(logLevel);
        }

        static void setAppenderMode(int mode) {
            Xlog.setAppenderMode(mode);
        }

        static void setConsoleLogOpen(boolean isOpen) {
            Xlog.setConsoleLogOpen(isOpen);
        }

        static void setErrLogOpen(boolean isOpen) {
            Xlog.setErrLogOpen(isOpen);
        }

        static void appenderOpen(int level, int mode, String cacheDir, String logDir,
                                 String nameprefix,
                                 String pubkey) {
            Xlog.appenderOpen(level, mode, cacheDir, logDir, nameprefix, pubkey);
        }

        static void appenderClose() {
            sXlog.appenderClose();
        }

        static void appenderFlush(boolean isSync) {
            sXlog.appenderFlush(isSync);
        }

        static int getLogLevel() {
            return sXlog.getLogLevel();
        }

    }

    @Override
    public void openLogFile(String cacheDir,
                            String logDir,
                            String logNamePrefix,
                            String logKey,
                            boolean debuggable) throws ZLogOpenLogError {

        ZLogDebug.d(TAG, "xlog openLogFile begin");

        // Both branches make the same calls: level 0, mode 0 and console output off, whatever the
        // debug flag says.
        if (ZLog.isDebug()) {
            XLogWrap.appenderOpen(0, 0, cacheDir, logDir, logNamePrefix, logKey);
            XLogWrap.setConsoleLogOpen(false);
        } else {
            XLogWrap.appenderOpen(0, 0, cacheDir, logDir, logNamePrefix, logKey);
            XLogWrap.setConsoleLogOpen(false);
        }
        ZLogDebug.d(TAG, "xlog openLogFile finished");
        isLogReady.set(true);
        //准备就绪之时重置日志切换标记
        isLogSwitching = false;
    }

    @Override
    public void writeLog(ZLogMessage message) throws ZLogStatusError {
        try {

            if (!isLogReady.get()) {
                throw new ZLogStatusError("Log Writer unready!!! Please check Writer open method");
            }

            // Source line is always passed as -1 and the process id is narrowed to int; the text
            // becomes level + "][" + message + "]", so level L with message "hi" yields "L][hi]".
            XLogWrap.logWrite2(
                    message.getPriority(),
                    message.getTag(),
                    message.getClassName(),
                    message.getMethodName(),
                    -1,
                    (int)message.getpId(),
                    message.getThreadId(),
                    message.getUiThreadId(),
                    message.getLevel() + "][" + message.getMessage().toStringMsg() + "]");

        } finally {
            // Runs even when the unready check throws, so callers must not use the message after
            // writeLog returns.
            message.recycle();
        }
    }

    @Override
    protected void writeLogFile(String msg) {
        // Formatting is left to xlog, since writeLog passes message fields straight to the native
        // call.
        throw new UnsupportedOperationException("xLog impl not support log format!!!");
    }

    @Override
    protected String formatMsg(ZLogMessage message) {
        throw new UnsupportedOperationException("xLog impl not support log format!!!");
    }

    @Override
    public void flushBuffer(boolean isSync) throws ZLogStatusError {
        if (!isLogReady.get()) {
            throw new ZLogStatusError("Log Writer unready!!! Please check Writer open method");
        }
        // The isSync argument is passed unchanged to the native flush.
        XLogWrap.appenderFlush(isSync);
    }

    @Override
    public void closeLogFile() {
        ZLogDebug.d(TAG, "closeLogFile");
        XLogWrap.appenderClose();
        // Readiness is cleared only after the native close returns.
        isLogReady.set(false);
    }

    @Override
    public boolean isLogReadyWrite() {
        // Switching is checked first, so this returns false during a switch even when the appender
        // is open.
        if (isLogSwitching) {
            return false;
        }

        return isLogReady.get();
    }

    @Override
    public void setSwitchLogFileFlag(boolean isSwitch) {
        isLogSwitching = isSwitch;
    }

}
