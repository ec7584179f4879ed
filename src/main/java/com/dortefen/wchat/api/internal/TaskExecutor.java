package com.dortefen.wchat.api.internal;

import com.dortefen.wchat.api.utils.NativeUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * sdk任务执行器：所有排队的任务在同一个sdk线程上依次执行
 */
public class TaskExecutor {
    private static final ExecutorService SDK_THREAD = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "wchat-sdk");
        t.setDaemon(true);
        return t;
    });

    /**
     * @param now true时在调用线程上立即执行（注册回调用，保证其后的请求能收到回调），false时排入sdk线程
     */
    public void execute(Runnable task, boolean now) {
        Runnable guarded = () -> {
            try {
                task.run();
            } catch (Throwable e) {
                NativeUtils.handleException(e);
            }
        };
        if (now) {
            guarded.run();
        } else {
            SDK_THREAD.execute(guarded);
        }
    }
}
