// Stand-in for the WeBank face-verification SDK's thread helper.
package com.webank.normal.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadOperate {
    private static final ExecutorService SUB = Executors.newCachedThreadPool();

    public static void runOnSubThread(Runnable runnable) {
        SUB.execute(runnable);
    }
}
