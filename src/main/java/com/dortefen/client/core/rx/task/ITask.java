package com.dortefen.client.core.rx.task;

/**
 * 可执行的请求任务
 */
public interface ITask extends Runnable {
}
