package com.dortefen.client.module.number.publish.net.task;

import com.dortefen.client.module.number.publish.bean.check.DataVerifyVo;
import com.dortefen.client.module.number.publish.net.base.ZpPublishBaseTask;

import java.util.Map;

/**
 * 按规则函数校验填写的内容
 */
public class ZpPublishDataVerifyTask extends ZpPublishBaseTask<DataVerifyVo> {

    private Map<String, Object> mParam;

    private String function;

    private Map<String, ?> mReqMap;

    public ZpPublishDataVerifyTask(String url, Map<String, Object> param) {
        mParam = param;
        setUrl(url);
    }

    /**
     * 校验规则的函数名
     */
    public ZpPublishDataVerifyTask setFunction(String function) {
        this.function = function;
        return this;
    }

    public ZpPublishDataVerifyTask setParam(Map<String, ?> reqMap) {
        mReqMap = reqMap;
        return this;
    }

    @Override
    protected void processParams() {
        if (mParam != null) {
            addParams(mParam);
        }
        if (function != null) {
            addParam("function", function);
        }
        if (mReqMap != null) {
            for (Map.Entry<String, ?> entry : mReqMap.entrySet()) {
                addParam(entry.getKey(), entry.getValue());
            }
        }
    }
}
