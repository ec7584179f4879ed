package com.dortefen.loginsdk.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 登录SDK的线程：网络请求走后台线程池，结果投递回主线程
 */
public final class TaskExecutor {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ExecutorService IO = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "loginsdk-io");
        t.setDaemon(true);
        return t;
    });

    private TaskExecutor() {
    }

    public static void execute(Runnable runnable) {
        IO.execute(runnable);
    }

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}
