package com.dortefen.client.module.job.detail.application;

import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.docker.ModuleApplication;
import com.dortefen.client.framework.protoconfig.module.jobdetail.service.JobDetailService;
import com.dortefen.client.module.job.detail.service.JobDetailServiceImpl;

/**
 * 职位详情模块：Docker 创建时登记 JobDetailService 的实现
 */
public class JobDetailModuleApplication extends ModuleApplication {

    @Override
    public void onDockerCreate() {
        Docker.getModuleGlobalManager().regiserModuleService(JobDetailService.class, JobDetailServiceImpl.class);
    }

    @Override
    public void onDockerDestory() {

    }
}
