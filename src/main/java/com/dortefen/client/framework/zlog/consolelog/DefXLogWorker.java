package com.dortefen.client.framework.zlog.consolelog;

import com.dortefen.zlog.abs.IZLogUploader;
import com.dortefen.zlog.workers.ZLogBaseFileMgr;
import com.dortefen.zlog.workers.ZLogBaseWriter;
import com.dortefen.zlog.workers.ZLogWorkerBaseConfig;
import com.dortefen.zlog.workers.log.DefCommLogWorker;

/**
 * 控制台日志（xlog）的worker，日志包由 DefXLogFileUploader 上传；
 * ZLog.upload(DefXLogWorker.class, code) 以它为目标
 */
public class DefXLogWorker extends DefCommLogWorker {

    public DefXLogWorker(ZLogWorkerBaseConfig config, ZLogBaseWriter writer, IZLogUploader uploader, ZLogBaseFileMgr fileMgr) {
        super(config, writer, uploader, fileMgr);
    }
}
