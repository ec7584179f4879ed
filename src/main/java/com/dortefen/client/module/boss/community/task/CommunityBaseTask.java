package com.dortefen.client.module.boss.community.task;

import com.dortefen.client.framework.protoconfig.constant.config.DomainConfig;
import com.dortefen.client.framework.rx.task.BaseEncryptTask;

/**
 * 招聘圈请求基类
 */
public abstract class CommunityBaseTask<T> extends BaseEncryptTask<T> {

    protected String readtag;

    public CommunityBaseTask(String cmd) {
        super(cmd);
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return DomainConfig.RetrofitBaseUrl.ZCM_CIRCLE;
    }
}
