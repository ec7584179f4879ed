package com.dortefen.client.framework.zlog;

import android.content.Context;

import com.dortefen.client.framework.zlog.comm.CommTextWriter;
import com.dortefen.client.framework.zlog.infosecurity.InfoSecUploader;
import com.dortefen.client.framework.zlog.infosecurity.InfoSecWorker;
import com.dortefen.client.framework.zlog.infosecurity.SecInfoHelper;
import com.dortefen.client.framework.zlog.log.DefCommLogFileUploader;
import com.dortefen.client.framework.zlog.log.DefCommLogWorkerConfig;
import com.dortefen.client.framework.zlog.trace.ZCMTraceDBWriter;
import com.dortefen.client.framework.zlog.trace.ZCMTraceDataDBMgr;
import com.dortefen.client.framework.zlog.trace.ZCMTraceUploader;
import com.dortefen.client.framework.zlog.trace.ZCMTraceWorker;
import com.dortefen.hrg.zstartup.BaseInitTask;
import com.dortefen.zlog.ZLog;
import com.dortefen.zlog.workers.ZLogBaseWorker;
import com.dortefen.zlog.workers.ZLogWorkerBaseConfig;
import com.dortefen.zlog.workers.log.DefCommLogFileMgr;
import com.dortefen.zlog.workers.log.DefCommLogWorker;

import java.util.ArrayList;
import java.util.List;

/**
 * 启动时初始化zlog：通用日志（默认worker）、埋点、信息安全日志三个worker；
 * 控制台日志（xlog）的 writer 需要原生库，不在此注册
 */
public class ZLogInitTask extends BaseInitTask {

    @Override
    public boolean create(Context context) {
        List<ZLogBaseWorker> workers = new ArrayList<>();
        workers.add(new DefCommLogWorker(new DefCommLogWorkerConfig(), new CommTextWriter("CommLog") {
        }, new DefCommLogFileUploader(), new DefCommLogFileMgr()));
        workers.add(new ZCMTraceWorker(config("trace"), new ZCMTraceUploader(),
                new ZCMTraceDataDBMgr(new ZCMTraceDBWriter(context))));
        workers.add(new InfoSecWorker(config("infosec"), new CommTextWriter(SecInfoHelper.TAG) {
        }, new InfoSecUploader(), new DefCommLogFileMgr()));
        ZLog.getInstance().init(new ZLogAppEnv(), workers, DefCommLogWorker.class, new ZLogDebuger());
        return true;
    }

    private static ZLogWorkerBaseConfig config(final String name) {
        return new ZLogWorkerBaseConfig() {
            @Override
            public String getWorkerName() {
                return name;
            }

            @Override
            public String getEncryptKey() {
                return "";
            }
        };
    }
}
