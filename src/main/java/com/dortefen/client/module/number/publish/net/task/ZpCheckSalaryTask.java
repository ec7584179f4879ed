/*
 * Sends salary data for checking in two maps: the one given to the constructor and an optional one
 * set later through setReqMap.
 */
package com.dortefen.client.module.number.publish.net.task;

import com.dortefen.client.module.number.publish.bean.check.DataVerifyVo;
import com.dortefen.client.module.number.publish.net.base.ZpPublishBaseTask;

import java.util.Map;

/**
 * 校验薪资
 */
public class ZpCheckSalaryTask extends ZpPublishBaseTask<DataVerifyVo> {

    private Map<String, Object> mParam;

    private Map<String, Object> mReqMap;

    public ZpCheckSalaryTask(String url, Map<String, Object> hashMap) {
        mParam = hashMap;
        setUrl(url);
    }


    @Override
    protected void processParams() {
        if (null != mParam) {
            addParams(mParam);
        }
        // The request map is added after the constructor map, and only when setReqMap supplied
        // one. setReqMap returns this for chaining.
        if (null != mReqMap) {
            addParams(mReqMap);
        }
    }

    public ZpCheckSalaryTask setReqMap(Map<String, Object> reqMap) {
        mReqMap = reqMap;
        return this;
    }
}
