package com.dortefen.client.core.logger;

import android.content.Context;
import android.util.Log;

import com.dortefen.client.core.logger.core.LogBuilder;
import com.dortefen.client.core.logger.core.Logger;

/**
 * 日志初始化：调试包输出全部级别，发布包只输出警告以上
 */
public class BangLog {

    public static void init(Context context, boolean isDebug) {
        Logger.initialize(new LogBuilder()
                .logPriority(isDebug ? Log.VERBOSE : Log.WARN)
                .build());
        Logger.setDebug(isDebug);
    }
}
