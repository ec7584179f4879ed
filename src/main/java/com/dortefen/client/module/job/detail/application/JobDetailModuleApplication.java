package com.dortefen.client.module.job.detail.application;

import com.dortefen.client.framework.docker.ModuleApplication;

/**
 * 职位详情模块：树中还没有 JobDetailService 的实现，Docker 创建时没有可登记的服务
 */
public class JobDetailModuleApplication extends ModuleApplication {

    @Override
    public void onDockerCreate() {
    }

    @Override
    public void onDockerDestory() {

    }
}
