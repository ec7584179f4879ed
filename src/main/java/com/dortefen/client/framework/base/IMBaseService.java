package com.dortefen.client.framework.base;

/**
 * IM 服务的基类：以子类类名作日志标签
 */
public abstract class IMBaseService implements IIMService {

    protected final String mTag = getClass().getSimpleName();

    public IMBaseService() {
    }

    protected void destroy() {
    }
}
