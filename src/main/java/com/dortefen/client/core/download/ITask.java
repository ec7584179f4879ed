package com.dortefen.client.core.download;

/**
 * 交给 UDExecutors 执行的后台任务
 */
public interface ITask extends Runnable {

    default void cancel() {
    }

    default boolean isDead() {
        return false;
    }

    default boolean isRunning() {
        return false;
    }
}
