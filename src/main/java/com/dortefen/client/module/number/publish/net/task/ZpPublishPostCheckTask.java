/*
 * Builds a step check request, parsed as PublishStepCheckVo, from three sources added in this
 * order: the base parameters given at construction, an optional publish map from setParam, and the
 * current step number.
 */
package com.dortefen.client.module.number.publish.net.task;

import com.dortefen.client.module.number.publish.bean.step.PublishStepCheckVo;
import com.dortefen.client.module.number.publish.net.base.ZpPublishBaseTask;

import java.util.Map;

/**
 * 校验类型接口
 */

public class ZpPublishPostCheckTask extends ZpPublishBaseTask<PublishStepCheckVo> {
    private Map<String, Object> mParam;
    /**
     * Starts at 1, so a request built without calling setCurStep reports the first step.
     */
    private int curStep = 1;
    private Map<String, Object> publishParam;

    public ZpPublishPostCheckTask(String url, Map<String, Object> param) {
        this.mParam = param;
        setUrl(url);
    }

    public void setCurStep(int curStep) {
        this.curStep = curStep;
    }

    public void setParam(Map<String, Object> param) {
        this.publishParam = param;
    }

    @Override
    protected void processParams() {
        if (mParam != null){
            addParams(mParam);
        }
        if (publishParam != null) {
            addParams(publishParam);
        }
        addParam("curStep", curStep);
    }
}
