package com.dortefen.bangjob.module.location.map.application;

import com.dortefen.client.framework.docker.ModuleApplication;

/**
 * 地图选点模块：只有页面，经路由打开，Docker 创建与销毁时没有要做的事
 */
public class ModuleLocationMapModuleApplication extends ModuleApplication {

    @Override
    public void onDockerCreate() {
    }

    @Override
    public void onDockerDestory() {

    }
}
