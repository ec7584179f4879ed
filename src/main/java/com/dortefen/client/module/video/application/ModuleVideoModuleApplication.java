package com.dortefen.client.module.video.application;

import com.dortefen.client.framework.docker.ModuleApplication;

/**
 * 视频模块：只有页面，经路由打开，Docker 创建与销毁时没有要做的事
 */
public class ModuleVideoModuleApplication extends ModuleApplication {

    @Override
    public void onDockerCreate() {
    }

    @Override
    public void onDockerDestory() {

    }
}
