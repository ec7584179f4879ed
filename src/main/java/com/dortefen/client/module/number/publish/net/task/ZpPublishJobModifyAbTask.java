package com.dortefen.client.module.number.publish.net.task;


import com.dortefen.client.module.number.publish.net.base.ZpPublishBaseTask;

import java.util.Map;

/**
 * 职位修改的实验分组
 */
public class ZpPublishJobModifyAbTask extends ZpPublishBaseTask<String> {

    private Map<String, Object> mParam;

    private String infoId;

    public ZpPublishJobModifyAbTask(String url, Map<String, Object> param) {
        mParam = param;
        setUrl(url);
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    @Override
    protected void processParams() {
        if (mParam != null) {
            addParams(mParam);
        }
        if (infoId != null) {
            addParam("infoId", infoId);
        }
    }
}
