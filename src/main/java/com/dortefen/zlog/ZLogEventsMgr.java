package com.dortefen.zlog;

import com.dortefen.zlog.entity.ZLogMessage;
import com.dortefen.zlog.workers.IZLogWorker;
import com.dortefen.zlog.workers.ZLogBaseWorker;

/**
 * 把消息与上传请求分发给对应的 worker
 */
final class ZLogEventsMgr {

    private static final String TAG = "EventsMgr";
    private static final ZLogEventsMgr sInstance = new ZLogEventsMgr();

    private ZLogEventsMgr() {
    }

    static ZLogEventsMgr getInstance() {
        return sInstance;
    }

    void initZLog() {
        for (IZLogWorker worker : ZLog.getWorkers()) {
            worker.checkLogFile();
        }
    }

    void addMessage(ZLogMessage msg) {
        IZLogWorker worker = ZLog.getWorker(msg.getWorkerToken());
        if (worker == null) {
            ZLogDebug.e(TAG, "no worker for " + msg.getWorkerToken());
            msg.recycle();
            return;
        }
        if (!worker.addMessage(msg)) {
            msg.recycle();
        }
    }

    void uploadZLog(Class<? extends ZLogBaseWorker> workerToken, int priority) {
        IZLogWorker worker = ZLog.getWorker(workerToken);
        if (worker == null) {
            ZLogDebug.e(TAG, "no worker for " + workerToken);
            return;
        }
        worker.upload(priority, null);
    }

    void flushAll() {
        for (IZLogWorker worker : ZLog.getWorkers()) {
            worker.flushLogBuffer();
        }
    }
}
