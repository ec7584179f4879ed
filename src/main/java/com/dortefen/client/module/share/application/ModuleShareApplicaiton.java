package com.dortefen.client.module.share.application;

import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.docker.ModuleApplication;
import com.dortefen.client.framework.protoconfig.module.share.service.ModuleShareService;
import com.dortefen.client.module.share.service.ModuleShareServiceImpl;

/**
 * 分享模块：Docker 创建时登记 ModuleShareService 的实现
 */
public class ModuleShareApplicaiton extends ModuleApplication {

    @Override
    public void onDockerCreate() {
        Docker.getModuleGlobalManager().regiserModuleService(ModuleShareService.class, ModuleShareServiceImpl.class);
    }

    @Override
    public void onDockerDestory() {

    }
}
