package com.dortefen.client.framework.docker;

/**
 * Docker creates each configured component with its no-arg constructor during init and calls
 * destory from Docker.destory.
 */
public interface DockerComponent<T extends ComponentConfig> {
    /**
     * 对组件进行初始化
     *
     * @param serviceConfig :组件的配置信息
     */
    void init(T serviceConfig);

    /**
     * 回收组件
     */
    void destory();
}
