package com.dortefen.client.framework.docker;

/**
 * 本地服务基类，由Docker创建并调用init/destory
 */
public abstract class BaseService<T extends ServiceConfig> implements DockerService {

    protected abstract void init(T config);

    protected abstract void destory();
}
