/*
 * Thread-pool plumbing: ManagedThreadPool is paired with a TaskQueue that points back at it, and
 * NamedThreadFactory builds numbered thread-name prefixes. The static a overloads return
 * ExecutorService instances from native code, and executorsByPool maps two integer keys to
 * ExecutorService values.
 */
package com.bun.miitmdid.identifier;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class ExecutorManager {



    static {
        System.loadLibrary("msaoaidsec");
    }

    public static final Map<Integer, Map<Integer, ExecutorService>> executorsByPool = new HashMap<>();



    public static native ExecutorService a(int poolType, int pool);

    public static native ExecutorService a(int poolType);

    public static native ExecutorService a();

    public static final class ManagedThreadPool extends ThreadPoolExecutor {

        static {
            System.loadLibrary("msaoaidsec");
        }



        public final AtomicInteger threadCounter = new AtomicInteger();

        public TaskQueue taskQueue;

        public ManagedThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, TaskQueue workQueue, ThreadFactory threadFactory) {
            super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory);
            // The queue's back-reference can only be set after super returns, so it is still null
            // while the ThreadPoolExecutor constructor runs.
            TaskQueue.bindExecutor(workQueue, this);
            this.taskQueue = workQueue;
        }

        public static ExecutorService createPool(int maxSize, int corePoolSize) {
            // Passes both arguments unchanged, in the same order, to the native b.
            return b(maxSize, corePoolSize);
        }

        public static native ExecutorService b(int maxSize, int corePoolSize);

        @Override
        public native void afterExecute(Runnable r, Throwable t);

        @Override
        public native void execute(Runnable runnable);
    }

    public static final class TaskQueue extends LinkedBlockingQueue<Runnable> {

        static {
            System.loadLibrary("msaoaidsec");
        }

        public static ManagedThreadPool bindExecutor(TaskQueue workQueue, ManagedThreadPool threadPool) {
            workQueue.executor = threadPool;
            return threadPool;
        }

        /**
         * Standard ThreadPoolExecutor.execute treats a false result from offer as the signal to
         * try a non-core thread, so this override controls pool growth whenever that path runs.
         */
        @Override
        public native boolean offer(Runnable runnable);

        /**
         * Same as the default capacity of a LinkedBlockingQueue built with no arguments.
         */
        public int maxCapacity = Integer.MAX_VALUE;
        /**
         * Volatile, so any thread calling offer sees the pool stored by bindExecutor.
         */
        public volatile ManagedThreadPool executor;

    }

    /**
     * Extends AtomicLong, so each factory instance also carries its own long counter.
     */
    public static final class NamedThreadFactory extends AtomicLong implements ThreadFactory {

        public static final AtomicInteger poolCounter;
        public final String namePrefix;
        public final int threadPriority;
        public final boolean daemon;

        static {
            System.loadLibrary("msaoaidsec");
            poolCounter = new AtomicInteger(1);
        }

        public NamedThreadFactory(String name, int priority) {
            this(name, priority, false);
        }

        public NamedThreadFactory(String name, int priority, boolean daemon) {
            // With name "io", the first factory built gets io-pool-1-thread- and the next
            // io-pool-2-thread-, because the shared poolCounter starts at 1.
            namePrefix = name + "-pool-" + poolCounter.getAndIncrement() + "-thread-";
            threadPriority = priority;
            this.daemon = daemon;
        }

        @Override
        public native Thread newThread(Runnable runnable);
    }
}
