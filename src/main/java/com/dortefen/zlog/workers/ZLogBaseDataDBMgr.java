package com.dortefen.zlog.workers;

/**
 * 日志写入数据库的 worker 的存储管理：由 writer 写库，子类负责检查与上传
 */
public abstract class ZLogBaseDataDBMgr<W extends ZLogBaseWriter> {

    protected final String TAG = getClass().getSimpleName();
    private final W mWriter;
    private ZLogBaseWorker mContext;

    public ZLogBaseDataDBMgr(W writer) {
        mWriter = writer;
    }

    void onInit(ZLogBaseWorker worker) {
        mContext = worker;
    }

    public W getWriter() {
        return mWriter;
    }

    protected ZLogBaseWorker getContext() {
        return mContext;
    }

    public abstract void init();

    public abstract void check();

    protected abstract void doExport(boolean fireUpload);

    protected abstract void doUpload(boolean fireUpload);
}
