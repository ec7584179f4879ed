package com.dortefen.client.framework.zlog.infosecurity;

import com.dortefen.zlog.abs.IZLogUploader;
import com.dortefen.zlog.workers.ZLogBaseFileMgr;
import com.dortefen.zlog.workers.ZLogBaseWriter;
import com.dortefen.zlog.workers.ZLogWorkerBaseConfig;
import com.dortefen.zlog.workers.log.DefCommLogWorker;

/**
 * 信息安全检测结果的日志worker；SecInfoHelper 以它为目标写入和上传
 */
public class InfoSecWorker extends DefCommLogWorker {

    public InfoSecWorker(ZLogWorkerBaseConfig config, ZLogBaseWriter writer, IZLogUploader uploader, ZLogBaseFileMgr fileMgr) {
        super(config, writer, uploader, fileMgr);
    }
}
