package com.dortefen.client.module.number.publish.net.task;


import com.dortefen.client.module.number.publish.net.base.ZpPublishBaseTask;

import java.util.Map;

/**
 * 保存发布内容
 */
public class ZpPublishSaveTask extends ZpPublishBaseTask<String> {

    private Map<String, Object> mParam;

    private Map<String, Object> mSaveParam;

    public ZpPublishSaveTask(String url, Map<String, Object> param) {
        mParam = param;
        setUrl(url);
    }

    public ZpPublishSaveTask setParam(Map<String, Object> param) {
        mSaveParam = param;
        return this;
    }

    @Override
    protected void processParams() {
        if (mParam != null) {
            addParams(mParam);
        }
        if (mSaveParam != null) {
            addParams(mSaveParam);
        }
    }
}
