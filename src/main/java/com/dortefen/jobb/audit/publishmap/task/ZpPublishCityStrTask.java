/*
 * Request task that fetches the all-cities data as a raw String, sending only the caller's
 * parameter map.
 */
package com.dortefen.jobb.audit.publishmap.task;

import com.dortefen.jobb.audit.base.ZpAuditBaseTask;

import java.util.Map;

/**
 * 返回string
 */

public class ZpPublishCityStrTask extends ZpAuditBaseTask<String> {

    private Map<String, Object> mParam;


    public ZpPublishCityStrTask() {
    }

    public ZpPublishCityStrTask(String requestCode, Map<String, Object> mParam) {
        this.mParam = mParam;
        setUrl(requestCode);
    }



    @Override
    public String getUrl() {
        return "https://post.example/zcm/ajax/allcities";
    }

    @Override
    protected void processParams() {
        // A null map leaves the request with no parameters from this class.
        if (mParam != null) {
            addParams(mParam);
        }
    }
}
