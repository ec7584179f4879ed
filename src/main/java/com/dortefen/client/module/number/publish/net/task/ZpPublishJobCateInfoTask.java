package com.dortefen.client.module.number.publish.net.task;

import com.dortefen.client.module.number.publish.net.base.ZpPublishBaseTask;

import java.util.Map;

/**
 * 按类别或职位取发布的模块信息，返回string
 */
public class ZpPublishJobCateInfoTask extends ZpPublishBaseTask<String> {

    private Map<String, Object> mParam;
    private String cateId;
    private String jobId;
    private String moduleKey;
    private String templateSource;

    public ZpPublishJobCateInfoTask(String url, Map<String, Object> param) {
        mParam = param;
        setUrl(url);
    }

    public ZpPublishJobCateInfoTask selectCateId(String cateId) {
        this.cateId = cateId;
        return this;
    }

    public ZpPublishJobCateInfoTask selectJobId(String jobId) {
        this.jobId = jobId;
        return this;
    }

    public ZpPublishJobCateInfoTask setModuleKey(String moduleKey) {
        this.moduleKey = moduleKey;
        return this;
    }

    public ZpPublishJobCateInfoTask setTemplateSource(String templateSource) {
        this.templateSource = templateSource;
        return this;
    }

    @Override
    protected void processParams() {
        if (mParam != null) {
            addParams(mParam);
        }
        if (cateId != null) {
            addParam("cateId", cateId);
        }
        if (jobId != null) {
            addParam("infoId", jobId);
        }
        if (moduleKey != null) {
            addParam("moduleKey", moduleKey);
        }
        if (templateSource != null) {
            addParam("templateSource", templateSource);
        }
    }
}
