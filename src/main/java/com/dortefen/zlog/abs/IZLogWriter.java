/*
 * Contract for the component that writes log messages: a file is opened with a cache folder, log
 * path, name prefix, key and compress flag, then messages are written and buffers flushed, and
 * finally the file is closed.
 */
package com.dortefen.zlog.abs;

import com.dortefen.zlog.entity.ZLogMessage;
import com.dortefen.zlog.errors.ZLogOpenLogError;
import com.dortefen.zlog.errors.ZLogStatusError;

public interface IZLogWriter {

    /**
     * 设置日志文件切换标记，用于：日志头部切换
     */
    void setSwitchLogFileFlag(boolean swichFlag);

    /**
     * 打开日志文件
     */
    void openLogFile(String logCacheDir, String logPath, String filePrefix, String privateKey, boolean useCompress) throws ZLogOpenLogError;

    boolean isLogReadyWrite();

    /**
     * 写入日志
     */
    void writeLog(ZLogMessage message) throws ZLogStatusError;

    /**
     * 关闭日志文件
     */
    void closeLogFile();

    /**
     * 写入buffer缓存
     *
     * @param sync 是否同步写入
     */
    void flushBuffer(boolean sync) throws ZLogStatusError;
}
