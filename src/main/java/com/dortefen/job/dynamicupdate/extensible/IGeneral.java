package com.dortefen.job.dynamicupdate.extensible;

/**
 * 通过 ModuleManager 注册、按名称调用的扩展模块
 */
public abstract class IGeneral {

    public abstract void call(ICallback callback, Object... args) throws Exception;

    /**
     * 释放模块持有的资源，默认无事可做
     */
    public void release(Object... args) throws Exception {
    }
}
