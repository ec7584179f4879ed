/*
 * Builds a place search whose reply is parsed as JobSearchPoiVo. A keyword and a city name, set
 * through chainable setters, are added to the base parameters as query and region.
 */
package com.dortefen.client.module.number.publish.net.task;

import android.text.TextUtils;

import com.dortefen.client.module.number.publish.bean.address.JobSearchPoiVo;
import com.dortefen.client.module.number.publish.net.base.ZpPublishBaseTask;

import java.util.Map;

/**
 * 输入提示 获取结果
 */
public class ZpSearchPoiTask extends ZpPublishBaseTask<JobSearchPoiVo> {

    private Map<String, Object> mParam;
    /**
     * Both start empty rather than null, and empty values are never sent, so a request with no
     * setter calls carries only the base map.
     */
    private String mKeyword = "";
    private String mCityName = "";

    public ZpSearchPoiTask(String url, Map<String, Object> param) {
        this.mParam = param;
        setUrl(url);
    }

    public ZpSearchPoiTask setKeyword(String keyword) {
        mKeyword = keyword;
        return this;
    }

    public ZpSearchPoiTask setCityName(String cityName) {
        mCityName = cityName;
        return this;
    }

    @Override
    protected void processParams() {
        if (mParam != null){
            addParams(mParam);
        }
        if (!TextUtils.isEmpty(mKeyword)) {
            addParam("query", mKeyword);
        }
        if (!TextUtils.isEmpty(mCityName)) {
            addParam("region", mCityName);
        }
    }

}
