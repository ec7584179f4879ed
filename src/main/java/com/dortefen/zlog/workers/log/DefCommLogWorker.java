/*
 * A worker whose export calls switchNewLogFile and then asks the file manager to pack closed log
 * files into a zip, reporting the outcome only through debug logging.
 */
package com.dortefen.zlog.workers.log;

import android.support.annotation.Nullable;

import com.dortefen.zlog.ZLogDebug;
import com.dortefen.zlog.abs.IZLogUploader;
import com.dortefen.zlog.entity.LogFileDesc;
import com.dortefen.zlog.workers.IZLogUploadCallback;
import com.dortefen.zlog.workers.ZLogBaseFileMgr;
import com.dortefen.zlog.workers.ZLogBaseWorker;
import com.dortefen.zlog.workers.ZLogBaseWriter;
import com.dortefen.zlog.workers.ZLogWorkerBaseConfig;

import java.util.List;

/**
 * 默认通用日志worker，导出时切换日志文件并打包已关闭的日志
 */
public class DefCommLogWorker extends ZLogBaseWorker {
    private static final String TAG = "DefCommLogWorker";

    public DefCommLogWorker(ZLogWorkerBaseConfig config, ZLogBaseWriter writer, IZLogUploader uploader, ZLogBaseFileMgr fileMgr) {
        super(config, writer, uploader, fileMgr);
    }

    @Override
    protected void exportLogFile(@Nullable IZLogUploadCallback callback) {
        try {
            ZLogDebug.d(TAG, "exportLogFile begin");

            // Runs before exportLogFiles, which packs only records whose end is already set, so
            // the file open until now can be included only after this call.
            switchNewLogFile();

            List<LogFileDesc> logFileDescs = getFileMgr().exportLogFiles();
            // Failure covers a null or empty list and a first entry without a file, which is what
            // the file manager gives when no zip was made; exceptions are caught and printed, not
            // thrown.
            if ((logFileDescs == null || logFileDescs.isEmpty() || logFileDescs.get(0).logFile == null)) {
                ZLogDebug.e(TAG, "exportLogFile zipLogFile is null");
            } else {
                ZLogDebug.d(TAG, "exportLogFile succeed");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
