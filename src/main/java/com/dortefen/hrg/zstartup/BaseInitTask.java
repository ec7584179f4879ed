package com.dortefen.hrg.zstartup;

import android.content.Context;

/**
 * 启动任务，由ZInitializer创建并调用create；子类需有无参构造
 */
public abstract class BaseInitTask {

    /**
     * 执行初始化，返回true表示已完成
     */
    public abstract boolean create(Context context);
}
