package com.dortefen.client.module.video.live.task;

import com.dortefen.client.framework.protoconfig.constant.config.DomainConfig;
import com.dortefen.client.framework.rx.task.DemotionNewBaseEncryptTask;

/**
 * 直播接口基类：传入路径（如 "/zplive/share"），域名取通用域名
 */
public abstract class LiveBaseEncryptTask<T> extends DemotionNewBaseEncryptTask<T> {

    public LiveBaseEncryptTask(String path) {
        super(path);
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return DomainConfig.RetrofitBaseUrl.ZCM_COMMON;
    }
}
