package com.dortefen.client.module.video.live.manager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 直播间长连接请求的单线程队列，请求按提交顺序执行
 */
public class SyncThreadPool {
    private static SyncThreadPool sInstance;
    private ExecutorService mExecutor;

    public static synchronized SyncThreadPool getInstance() {
        if (sInstance == null) {
            sInstance = new SyncThreadPool();
        }
        return sInstance;
    }

    public synchronized void startRequest(Runnable runnable) {
        if (mExecutor == null || mExecutor.isShutdown()) {
            mExecutor = Executors.newSingleThreadExecutor();
        }
        mExecutor.execute(runnable);
    }

    /**
     * 已提交的请求仍会执行完，之后的请求使用新的线程
     */
    public synchronized void release() {
        if (mExecutor != null) {
            mExecutor.shutdown();
            mExecutor = null;
        }
    }
}
