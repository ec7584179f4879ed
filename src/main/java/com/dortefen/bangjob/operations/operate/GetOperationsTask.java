package com.dortefen.bangjob.operations.operate;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 在后台线程执行运营位请求
 */
public class GetOperationsTask {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public void execute(Runnable request) {
        EXECUTOR.execute(request);
    }
}
