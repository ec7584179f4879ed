package com.zenvelor.core.other;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * SDK内部共用的后台线程池
 */
public class ThreadPoolHelper {

    private static volatile ExecutorService sThreadPool;

    public static ExecutorService getThreadPool() {
        if (sThreadPool == null) {
            synchronized (ThreadPoolHelper.class) {
                if (sThreadPool == null) {
                    sThreadPool = Executors.newCachedThreadPool();
                }
            }
        }
        return sThreadPool;
    }
}
