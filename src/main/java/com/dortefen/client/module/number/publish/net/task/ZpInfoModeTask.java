package com.dortefen.client.module.number.publish.net.task;

import com.dortefen.client.module.number.publish.bean.jobDetail.JobPublishTemplateRespVo;
import com.dortefen.client.module.number.publish.net.base.ZpPublishBaseTask;

import java.util.Map;

/**
 * 职位描述模板
 */
public class ZpInfoModeTask extends ZpPublishBaseTask<JobPublishTemplateRespVo> {

    private Map<String, Object> mParam;

    private String cateId;

    public ZpInfoModeTask(String url, Map<String, Object> param) {
        mParam = param;
        setUrl(url);
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    @Override
    protected void processParams() {
        if (mParam != null) {
            addParams(mParam);
        }
        if (cateId != null) {
            addParam("cateId", cateId);
        }
    }
}
