/*
 * Request task that searches addresses by keyword and optional region and parses the reply into a
 * JobSearchPoiVo. The chained setters fill the keyword and city name. processParams sends the
 * extra map first, then query and region.
 */
package com.dortefen.jobb.audit.publishmap.task;

import android.text.TextUtils;

import com.dortefen.jobb.audit.base.ZpAuditBaseTask;
import com.dortefen.jobb.audit.publishmap.bean.JobSearchPoiVo;

import java.util.Map;

/**
 * 返回JavaBean
 */

public class ZpSearchPoiTask extends ZpAuditBaseTask<JobSearchPoiVo> {

    private Map<String, Object> mParam;

    // 关键字查询
    private String mKeyword = "";
    private String mCityName = "";

    public ZpSearchPoiTask() {
    }

    public ZpSearchPoiTask(String requestCode, Map<String, Object> mParam) {
        this.mParam = mParam;
        setUrl(requestCode);
    }

    public ZpSearchPoiTask setKeyword(String key) {
        this.mKeyword = key;
        return this;
    }

    public ZpSearchPoiTask setCityName(String key) {
        this.mCityName = key;
        return this;
    }

    @Override
    public String getUrl() {
        return "https://post.example/zcm/ajax/address/search";
    }

    @Override
    protected void processParams() {
        if (mParam != null) {
            addParams(mParam);
        }
        // TextUtils.isEmpty treats null and "" alike, so the defaults, or a null passed to a
        // setter, leave query and region out of the request.
        if (!TextUtils.isEmpty(mKeyword)) {
            addParam("query", mKeyword);
        }
        if (!TextUtils.isEmpty(mCityName)) {
            addParam("region", mCityName);
        }
    }
}
