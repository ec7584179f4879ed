package com.dortefen.bangjob.module.location.map.application;

import com.dortefen.bangjob.module.location.map.service.ModuleLocationMapServiceImpl;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.docker.ModuleApplication;
import com.dortefen.client.framework.protoconfig.module.locationmap.service.ModuleLocationMapService;

/**
 * 地图选点模块：页面经路由打开；Docker 创建时登记 ModuleLocationMapService 的实现
 */
public class ModuleLocationMapModuleApplication extends ModuleApplication {

    @Override
    public void onDockerCreate() {
        Docker.getModuleGlobalManager().regiserModuleService(ModuleLocationMapService.class, ModuleLocationMapServiceImpl.class);
    }

    @Override
    public void onDockerDestory() {

    }
}
