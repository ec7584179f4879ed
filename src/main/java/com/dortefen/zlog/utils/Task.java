package com.dortefen.zlog.utils;

/**
 * 交给 ThreadUtils 在独立线程执行的任务
 */
public abstract class Task implements Runnable {

    @Override
    public final void run() {
        execute();
    }

    protected abstract void execute();
}
