package com.dortefen.bangjob.common.launch;

/**
 * 任务执行完成回调，result取值见LaunchTaskStatus
 */
public interface ITaskCallback {

    void taskDoneResult(String result);
}
