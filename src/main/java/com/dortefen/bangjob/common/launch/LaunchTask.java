package com.dortefen.bangjob.common.launch;

import com.dortefen.bangjob.common.login.vo.LaunchTaskStatus;

/**
 * 启动任务，由LaunchManager按添加顺序执行
 */
public abstract class LaunchTask {

    public ITaskCallback iTaskCallback;

    /**
     * 执行结果，见LaunchTaskStatus
     */
    public String Result = LaunchTaskStatus.DEFAULT;

    public LaunchTask() {
    }

    public LaunchTask(ITaskCallback iTaskCallback) {
        this.iTaskCallback = iTaskCallback;
    }

    public abstract void run();

    /**
     * 是否在主线程执行
     */
    public boolean isRunMainThread() {
        return true;
    }

    /**
     * 是否只在主进程执行
     */
    public boolean isOnlyMainProcess() {
        return true;
    }
}
