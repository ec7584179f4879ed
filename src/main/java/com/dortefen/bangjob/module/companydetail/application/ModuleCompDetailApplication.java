package com.dortefen.bangjob.module.companydetail.application;

import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.docker.ModuleApplication;
import com.dortefen.client.framework.protoconfig.module.compdetail.service.CompDetailService;

/**
 * 公司详情模块：Docker 创建时登记 CompDetailService 的实现
 */
public class ModuleCompDetailApplication extends ModuleApplication {

    @Override
    public void onDockerCreate() {
        Docker.getModuleGlobalManager().regiserModuleService(CompDetailService.class, CompDetailInterface.class);
    }

    @Override
    public void onDockerDestory() {

    }
}
