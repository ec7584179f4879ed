package com.dortefen.client.framework.zlog.trace;

import android.content.Context;

import com.dortefen.client.framework.zlog.trace.tracedb.TraceInfoDBHelper;
import com.dortefen.zlog.ZLog;
import com.dortefen.zlog.abs.IZLogAppEnv;
import com.dortefen.zlog.entity.ZLogMessage;
import com.dortefen.zlog.errors.ZLogStatusError;
import com.dortefen.zlog.workers.ZLogBaseWriter;

/**
 * Stores each trace message as one row (the message text as is, under the current uid) in the
 * trace database instead of a log file.
 */
public class ZCMTraceDBWriter extends ZLogBaseWriter {

    private volatile boolean opened;

    public ZCMTraceDBWriter(Context context) {
        TraceInfoDBHelper.INSTANCE.init(context);
    }

    @Override
    public void setSwitchLogFileFlag(boolean swichFlag) {
    }

    @Override
    public void openLogFile(String logCacheDir, String logPath, String filePrefix, String privateKey, boolean useCompress) {
        opened = true;
    }

    @Override
    public boolean isLogReadyWrite() {
        return opened;
    }

    @Override
    public void writeLog(ZLogMessage message) throws ZLogStatusError {
        try {
            if (!isLogReadyWrite()) {
                throw new ZLogStatusError("Trace DB Writer unready!!! Please check Writer open method");
            }
            if (message.getMessage() != null) {
                writeLogFile(message.getMessage().toStringMsg());
            }
        } finally {
            message.recycle();
        }
    }

    @Override
    protected void writeLogFile(String msg) {
        IZLogAppEnv appEnv = ZLog.isUnInit() ? null : ZLog.getAppEnv();
        TraceInfoDBHelper.INSTANCE.insert(appEnv != null ? appEnv.getUid() : null, msg);
    }

    @Override
    public void closeLogFile() {
        opened = false;
    }

    @Override
    public void flushBuffer(boolean sync) {
    }
}
