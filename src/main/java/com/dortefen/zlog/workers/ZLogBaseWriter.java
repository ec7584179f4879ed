package com.dortefen.zlog.workers;

import com.dortefen.zlog.abs.IZLogWriter;
import com.dortefen.zlog.entity.ZLogMessage;
import com.dortefen.zlog.errors.ZLogStatusError;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 文本日志写入基类：消息格式化成一行后交给 writeLogFile
 */
public abstract class ZLogBaseWriter implements IZLogWriter {

    /**
     * worker 空闲（队列暂无消息）时回调
     */
    protected void onStatusIdel() {
    }

    protected abstract void writeLogFile(String msg);

    /**
     * 例：[2024-01-31 10:00:00.000][2][1][tag][12] msg
     */
    protected String formatMsg(ZLogMessage message) {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA).format(new Date(message.getTime()));
        return "[" + time + "][" + message.getPriority() + "][" + message.getLevel() + "]["
                + message.getTag() + "][" + message.getThreadId() + "] "
                + (message.getMessage() != null ? message.getMessage().toStringMsg() : "");
    }

    @Override
    public void writeLog(ZLogMessage message) throws ZLogStatusError {
        try {
            if (!isLogReadyWrite()) {
                throw new ZLogStatusError("Log Writer unready!!! Please check Writer open method");
            }
            writeLogFile(formatMsg(message));
        } finally {
            message.recycle();
        }
    }
}
