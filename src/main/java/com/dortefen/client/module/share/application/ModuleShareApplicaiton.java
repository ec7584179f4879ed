package com.dortefen.client.module.share.application;

import com.dortefen.client.framework.docker.ModuleApplication;

/**
 * 分享模块：树中还没有 ModuleShareService 的实现，Docker 创建时没有可登记的服务
 */
public class ModuleShareApplicaiton extends ModuleApplication {

    @Override
    public void onDockerCreate() {
    }

    @Override
    public void onDockerDestory() {

    }
}
