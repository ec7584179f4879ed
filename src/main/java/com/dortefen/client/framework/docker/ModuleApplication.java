package com.dortefen.client.framework.docker;

/**
 * 模块的Application，Docker初始化时创建并回调onDockerCreate
 */
public abstract class ModuleApplication {

    public abstract void onDockerCreate();

    public abstract void onDockerDestory();
}
