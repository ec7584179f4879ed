package com.dortefen.client.module.number.publish.net.task;


import com.dortefen.client.module.number.publish.net.base.ZpPublishBaseTask;

import java.util.Map;

/**
 * 城市列表，返回string
 */
public class ZpPublishCityStrTask extends ZpPublishBaseTask<String> {

    private Map<String, Object> mParam;

    public ZpPublishCityStrTask(String url, Map<String, Object> param) {
        mParam = param;
        setUrl(url);
    }

    @Override
    protected void processParams() {
        if (mParam != null) {
            addParams(mParam);
        }
    }
}
