package com.dortefen.client.core.logger;

import android.content.Context;
import android.util.Log;

import com.dortefen.client.core.logger.core.LogBuilder;
import com.dortefen.client.core.logger.core.Logger;

/**
 * 日志初始化：调试包输出全部级别并写文件（上限 2MB），正式包只输出 warn 以上且不写文件
 */
public class BangLog {

    private static final long LOG_FILE_MAX_SIZE = 2 * 1024 * 1024;

    public static void init(Context context, boolean debug) {
        Logger.initialize(new LogBuilder()
                .logPriority(debug ? Log.VERBOSE : Log.WARN)
                .logFileMaxSize(debug ? LOG_FILE_MAX_SIZE : 0)
                .build());
        Logger.setDebug(debug);
    }
}
