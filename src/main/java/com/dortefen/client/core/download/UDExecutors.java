package com.dortefen.client.core.download;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * 后台任务的单线程执行器，任务按提交顺序执行
 */
public class UDExecutors {

    private static final UDExecutors INSTANCE = new UDExecutors();

    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "UDExecutors");
        thread.setDaemon(true);
        return thread;
    });

    private UDExecutors() {
    }

    public static UDExecutors getInstance() {
        return INSTANCE;
    }

    public Future<?> submit(ITask task) {
        return mExecutor.submit(task);
    }
}
