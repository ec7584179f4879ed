package com.dortefen.client.core.logger.core;

import android.util.Log;

/**
 * 日志配置：输出级别、排版方式、日志文件大小上限（字节，0 表示不写文件）
 */
public class LogBuilder {

    int priority = Log.VERBOSE;
    PrintStyle style;
    long logFileMaxSize = 0;

    public LogBuilder logPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public LogBuilder logPrintStyle(PrintStyle style) {
        this.style = style;
        return this;
    }

    public LogBuilder logFileMaxSize(long maxSize) {
        this.logFileMaxSize = maxSize;
        return this;
    }

    public LogBuilder build() {
        return this;
    }
}
