/*
 * Provides one shared background executor, INSTANCE, built once when the class loads. It runs
 * tasks one at a time on a single worker thread named by NamedThreadFactory and queues up to 128
 * waiting tasks. When that queue is full, it drops the oldest waiting task to admit the new one
 * and logs each such rejection.
 */
package com.dortefen.hrg.sam;

import android.os.Process;

import com.dortefen.bangjob.permission.LogProxy;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public class SAMAsyncHolder {

    private static final String TAG = "ScreenAnomalyMonitorSDK";

    /**
     * Extends AtomicLong so that its own value counts the threads it creates, giving names like
     * the prefix followed by #1, #2 without a separate counter field.
     */
    private static class NamedThreadFactory extends AtomicLong implements ThreadFactory {

        private static final long serialVersionUID = -1401163056383184497L;

        private final String mPrefix;

        private final int mPriority;

        public NamedThreadFactory(String prefix, int priority) {
            mPrefix = prefix;
            mPriority = priority;
        }

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, mPrefix + " #" + this.incrementAndGet()) {
                public void run() {
                    // setThreadPriority acts on the calling thread, so the priority is applied
                    // inside run on the new thread itself rather than in newThread.
                    android.os.Process.setThreadPriority(mPriority);
                    super.run();
                }
            };
        }

    }

    private static class NamedThreadPoolExecutor extends ThreadPoolExecutor {

        private String mTagName;

        public NamedThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory, RejectedExecutionHandler handler) {
            super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory, handler);
        }

        @Override
        protected void beforeExecute(Thread t, Runnable r) {
            super.beforeExecute(t, r);
        }

        public void setName(String name) {
            mTagName = name;
        }

        /**
         * Falls back to a default label when setName was never called. toString puts the label in
         * front of the pool's state for logging.
         */
        public String name() {
            return mTagName == null ? "ScreenAnomalyMonitorSDK-ThreadPool" : mTagName;
        }

        @Override
        public String toString() {
            return name() + "|" + super.toString();
        }

    }

    private static Executor async() {
        BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>(128);
        ThreadFactory threadFactory = new NamedThreadFactory("ScreenAnomalyMonitorSDK-Async-Thread", 9);
        // The superclass drops the head of the queue and resubmits r. The log line then names r
        // and the pool.
        RejectedExecutionHandler rejectionHandler = new ThreadPoolExecutor.DiscardOldestPolicy() {
            @Override
            public void rejectedExecution(Runnable r, ThreadPoolExecutor e) {
                super.rejectedExecution(r, e);
                LogProxy.d(TAG,"reject runnable:" + r.toString() + "," + e.toString());
            }
        };

        // Core and maximum size are both 1, so a keepAlive of 0 never retires the single thread,
        // and tasks that are not dropped run in submission order.
        Executor Executor = new NamedThreadPoolExecutor(1, 1, 0L, TimeUnit.SECONDS, workQueue,
                threadFactory, rejectionHandler);
        ((NamedThreadPoolExecutor) Executor).setName("ScreenAnomalyMonitorSDKp-Async");

        LogProxy.d(TAG,"new Executor:" + Process.myPid() + "|" + Executor);
        return Executor;
    }

    static final Executor INSTANCE = async();

    private SAMAsyncHolder() {
    }

}
