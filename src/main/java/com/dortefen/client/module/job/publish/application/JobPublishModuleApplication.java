package com.dortefen.client.module.job.publish.application;

import com.dortefen.client.framework.docker.ModuleApplication;

/**
 * 职位发布模块：树中还没有 JobPublishService 的实现，Docker 创建时没有可登记的服务
 */
public class JobPublishModuleApplication extends ModuleApplication {

    @Override
    public void onDockerCreate() {
    }

    @Override
    public void onDockerDestory() {

    }
}
