package com.rentafen.crashreport;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * One background thread for deliveries; at most 128 tasks wait, more are rejected.
 */
public class Async {
    private static final ExecutorService EXECUTOR = new ThreadPoolExecutor(0, 1, 30, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(128), runnable -> {
                Thread thread = new Thread(runnable, "CrashReport-Async");
                thread.setDaemon(true);
                return thread;
            });

    public static void run(Runnable task) throws RejectedExecutionException {
        EXECUTOR.execute(task);
    }
}
