/*
 * Docker lifecycle hooks for this module; both are empty, so nothing is set up or torn down.
 */
package com.dortefen.client.module.boss.community;

import com.dortefen.client.framework.docker.ModuleApplication;

public class BossCommunityModuleApplication extends ModuleApplication {

    @Override
    public void onDockerCreate() {
    }

    @Override
    public void onDockerDestory() {

    }
}
