package com.zenvelor.timeline;

import java.util.concurrent.Callable;

/**
 * 编辑线程队列里执行的一个任务，名字用于日志
 */
public abstract class EditorTask implements Callable<Object> {

    public String getName() {
        return getClass().getSimpleName();
    }

    @Override
    public abstract Object call();
}
