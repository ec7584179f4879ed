package com.dortefen.client.module.job.publish.application;

import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.docker.ModuleApplication;
import com.dortefen.client.framework.protoconfig.module.jobpublish.service.JobPublishService;
import com.dortefen.client.module.job.publish.service.JobPublishServiceImpl;

/**
 * 职位发布模块：Docker 创建时登记 JobPublishService 的实现
 */
public class JobPublishModuleApplication extends ModuleApplication {

    @Override
    public void onDockerCreate() {
        Docker.getModuleGlobalManager().regiserModuleService(JobPublishService.class, JobPublishServiceImpl.class);
    }

    @Override
    public void onDockerDestory() {

    }
}
