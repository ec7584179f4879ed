package com.dortefen.zlog.workers;

import android.support.annotation.Nullable;

import com.dortefen.zlog.ZLog;
import com.dortefen.zlog.ZLogDebug;
import com.dortefen.zlog.abs.IZLogFileMgr;
import com.dortefen.zlog.abs.IZLogUploader;
import com.dortefen.zlog.abs.IZLogWriter;
import com.dortefen.zlog.entity.LogFileDesc;
import com.dortefen.zlog.entity.ZLogMessage;
import com.dortefen.zlog.errors.ZLogError;
import com.dortefen.zlog.utils.FileUtils;
import com.dortefen.zlog.utils.Task;

import java.io.File;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * worker 基类：在自己的线程里按顺序写日志、切换文件、上传/导出。
 * 文件方式由 writer + fileMgr 完成；数据库方式由 dbMgr 完成。
 * upload 的参数：百位 1 上传、2 导出；十位 1 表示强制（切换文件 / 立即上传）。
 */
public abstract class ZLogBaseWorker extends Task implements IZLogWorker {

    private static final long IDLE_DURATION = 3 * 1000;

    protected final String TAG = getClass().getSimpleName();

    private final ZLogWorkerBaseConfig mConfig;
    private final ZLogBaseWriter mWriter;
    private final IZLogUploader mUploader;
    private final ZLogBaseFileMgr mFileMgr;
    private final ZLogBaseDataDBMgr<?> mDBMgr;
    private final LinkedBlockingQueue<Object> mQueue = new LinkedBlockingQueue<>();
    private boolean mInited = false;

    public ZLogBaseWorker(ZLogWorkerBaseConfig config, ZLogBaseWriter writer, IZLogUploader uploader, ZLogBaseFileMgr fileMgr) {
        mConfig = config;
        mWriter = writer;
        mUploader = uploader;
        mFileMgr = fileMgr;
        mDBMgr = null;
    }

    public ZLogBaseWorker(ZLogWorkerBaseConfig config, IZLogUploader uploader, ZLogBaseDataDBMgr<?> dbMgr) {
        mConfig = config;
        mWriter = dbMgr.getWriter();
        mUploader = uploader;
        mFileMgr = null;
        mDBMgr = dbMgr;
    }

    protected File getWorkRootDir() {
        return new File(ZLog.getAppEnv().getZLogRootDir(), mConfig.getWorkerName());
    }

    @Override
    public synchronized void init() {
        if (mInited) {
            return;
        }
        mInited = true;
        File rootDir = getWorkRootDir();
        File cacheDir = new File(rootDir, "cache");
        FileUtils.mkDirsIfNot(rootDir);
        FileUtils.mkDirsIfNot(cacheDir);
        if (mFileMgr != null) {
            mFileMgr.onInit(this, rootDir, cacheDir);
        }
        if (mDBMgr != null) {
            mDBMgr.onInit(this);
            mDBMgr.init();
        }
        openLogFile(false);
    }

    @Override
    protected void execute() {
        init();
        while (true) {
            Object item;
            try {
                item = mQueue.poll(IDLE_DURATION, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                return;
            }
            try {
                if (item == null) {
                    if (mWriter.isLogReadyWrite()) {
                        mWriter.onStatusIdel();
                    }
                } else if (item instanceof ZLogMessage) {
                    writeMessage((ZLogMessage) item);
                } else {
                    ((Runnable) item).run();
                }
            } catch (Throwable t) {
                ZLogDebug.e(TAG, "worker error:" + t);
            }
        }
    }

    private void writeMessage(ZLogMessage message) {
        if (mConfig.isCloseZLog()) {
            message.recycle();
            return;
        }
        if (!mWriter.isLogReadyWrite()) {
            openLogFile(false);
        }
        if (!mWriter.isLogReadyWrite()) {
            ZLogDebug.w(TAG, "writer not ready, drop msg");
            message.recycle();
            return;
        }
        mWriter.writeLog(message);
    }

    private void openLogFile(boolean forceSwitch) {
        try {
            if (mFileMgr != null) {
                IZLogFileMgr.ZLogFileInfo info = mFileMgr.getLogFileInfo(forceSwitch);
                mWriter.openLogFile(info.cacheDir, info.logDir, info.logNamePrefix, mConfig.getEncryptKey(), mConfig.isUseCompress());
            } else {
                File rootDir = getWorkRootDir();
                mWriter.openLogFile(new File(rootDir, "cache").getAbsolutePath(), rootDir.getAbsolutePath(),
                        mConfig.getWorkerName(), mConfig.getEncryptKey(), mConfig.isUseCompress());
            }
        } catch (ZLogError e) {
            ZLogDebug.e(TAG, "openLogFile error:" + e.getMessage());
        }
    }

    /**
     * 关闭当前日志文件，记录结束时间，并打开新文件
     */
    protected void switchNewLogFile() {
        boolean opened = mWriter.isLogReadyWrite();
        mWriter.setSwitchLogFileFlag(true);
        if (opened) {
            try {
                mWriter.flushBuffer(true);
            } catch (ZLogError e) {
                ZLogDebug.e(TAG, "flush error:" + e.getMessage());
            }
            mWriter.closeLogFile();
        }
        openLogFile(true);
    }

    @Override
    public boolean addMessage(ZLogMessage message) {
        return message != null && mQueue.offer(message);
    }

    @Override
    public void upload(final int forceSwitch, @Nullable final IZLogUploadCallback callback) {
        mQueue.offer(new Runnable() {
            @Override
            public void run() {
                doUpload(forceSwitch, callback);
            }
        });
    }

    private void doUpload(int code, @Nullable IZLogUploadCallback callback) {
        boolean force = (code / 10) % 10 == 1;
        if (code / 100 == 2) {
            if (mDBMgr != null) {
                mDBMgr.doExport(force);
            } else {
                exportLogFile(callback);
            }
            return;
        }
        if (mDBMgr != null) {
            mDBMgr.doUpload(force);
            return;
        }
        if (mConfig.uploadNeedLogin() && !isUserLogin()) {
            ZLogDebug.d(TAG, "upload need login");
            return;
        }
        if (force) {
            switchNewLogFile();
        }
        // 先把已关闭的日志打包，再上传全部待上传的包
        mFileMgr.getCurUploadLogFiles();
        List<LogFileDesc> files = mFileMgr.getNeedUploadLogFiles();
        if (files == null || mUploader == null) {
            return;
        }
        for (LogFileDesc desc : files) {
            if (desc.logFile == null || !desc.logFile.exists()) {
                continue;
            }
            mUploader.doUpload(desc.logFile.getAbsolutePath(), new IZLogUploader.UploadResult() {
                @Override
                public void onSucceed(String filePath) {
                    FileUtils.remove(filePath);
                }

                @Override
                public void onFailure(String filePath, String msg) {
                    ZLogDebug.w(TAG, "upload failure " + filePath + " " + msg);
                }
            }, desc);
        }
    }

    /**
     * 导出：切换文件后打包已关闭的日志
     */
    protected void exportLogFile(@Nullable IZLogUploadCallback callback) {
        switchNewLogFile();
        mFileMgr.exportLogFiles();
    }

    @Override
    public void checkLogFile() {
        mQueue.offer(new Runnable() {
            @Override
            public void run() {
                if (mFileMgr != null) {
                    mFileMgr.checkLogFile();
                }
                if (mDBMgr != null) {
                    mDBMgr.check();
                }
            }
        });
    }

    @Override
    public void flushLogBuffer() {
        try {
            if (mWriter.isLogReadyWrite()) {
                mWriter.flushBuffer(true);
            }
        } catch (ZLogError e) {
            ZLogDebug.e(TAG, "flush error:" + e.getMessage());
        }
    }

    public boolean isUserLogin() {
        return ZLog.getAppEnv().isUserLogin();
    }

    public String getUid() {
        return ZLog.getAppEnv().getUid();
    }

    public boolean isNetAvailable() {
        return ZLog.getAppEnv().isNetAvailable();
    }

    /**
     * worker 的临时目录（init 时建好的 cache 目录），放待上传的临时文件
     */
    public File getWorkTempDir() {
        File dir = new File(getWorkRootDir(), "cache");
        FileUtils.mkDirsIfNot(dir);
        return dir;
    }

    @Override
    public IZLogWriter getWriter() {
        return mWriter;
    }

    @Override
    public IZLogFileMgr getFileMgr() {
        return mFileMgr;
    }

    @Override
    public IZLogUploader getUploader() {
        return mUploader;
    }

    @Override
    public ZLogWorkerBaseConfig getConfig() {
        return mConfig;
    }
}
