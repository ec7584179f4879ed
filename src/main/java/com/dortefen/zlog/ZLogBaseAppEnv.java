package com.dortefen.zlog;

import com.dortefen.zlog.abs.IZLogAppEnv;

/**
 * 宿主环境基类，产品名决定日志根目录
 */
public abstract class ZLogBaseAppEnv implements IZLogAppEnv {

    protected abstract String getProductName();
}
