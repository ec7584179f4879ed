/*
 * Builds one shared ThreadPoolExecutor at class load from the static sizing fields. Its thread
 * factory has a native newThread.
 */
package com.bun.miitmdid.identifier;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ExecutorHolder {

    public static ThreadPoolExecutor executor;
    static {
        System.loadLibrary("msaoaidsec");
    }
    public static int corePoolSize = 2;
    public static int maxPoolSize = 5;
    public static int keepAliveSeconds = 6000;
    public static BlockingQueue<Runnable> workQueue = new ArrayBlockingQueue(3);
    public static ThreadFactory threadFactory = new ThreadFactory() {
        public final AtomicInteger threadCounter = new AtomicInteger();

        static {
            System.loadLibrary("msaoaidsec");
        }

        @Override
        public native Thread newThread(Runnable runnable);
    };

    public static native void a(Runnable runnable);

    static {
        // Must stay after the field initializers: placed above them, it would see zero sizes and a
        // null queue. With 2 core threads, 3 queue slots and a maximum of 5 threads, eight
        // concurrent tasks fit, and the ninth is rejected.
        executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveSeconds, TimeUnit.SECONDS, workQueue, threadFactory);
    }
}
