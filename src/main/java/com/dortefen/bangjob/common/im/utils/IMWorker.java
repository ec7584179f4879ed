package com.dortefen.bangjob.common.im.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * IM 工作线程：延时任务在后台线程依次执行，界面任务投递到主线程，下载等任务交给线程池
 */
public class IMWorker {
    private static final IMWorker INSTANCE = new IMWorker();
    private static Handler workHandler;
    private static ExecutorService pools;
    private Handler mainHandler;

    public static IMWorker getInstance() {
        return INSTANCE;
    }

    public void runOnUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
            return;
        }
        synchronized (this) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        mainHandler.post(task);
    }

    public static synchronized void postDelayed(Runnable task, long delayMillis) {
        if (workHandler == null) {
            HandlerThread thread = new HandlerThread("im-worker");
            thread.start();
            workHandler = new Handler(thread.getLooper());
        }
        workHandler.postDelayed(task, delayMillis);
    }

    public static synchronized ExecutorService getPools() {
        if (pools == null) {
            pools = Executors.newCachedThreadPool();
        }
        return pools;
    }
}
