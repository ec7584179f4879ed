package com.dortefen.zlog.utils;

import java.util.concurrent.atomic.AtomicInteger;

public final class ThreadUtils {

    private static final AtomicInteger sCount = new AtomicInteger();

    private ThreadUtils() {
    }

    /**
     * 每个任务一个后台线程（守护线程，不阻止进程退出）
     */
    public static Thread runTask(Runnable task) {
        Thread thread = new Thread(task, "zlog-" + sCount.incrementAndGet());
        thread.setDaemon(true);
        thread.start();
        return thread;
    }
}
