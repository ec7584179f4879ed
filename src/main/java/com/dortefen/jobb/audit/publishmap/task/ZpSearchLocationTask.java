/*
 * Request task that looks up addresses near a point and parses the reply into a JobSearchResultVo.
 * setLatLng returns the task so it can be chained, and processParams sends the point along with
 * any extra map.
 */
package com.dortefen.jobb.audit.publishmap.task;

import com.baidu.mapapi.model.LatLng;
import com.dortefen.jobb.audit.base.ZpAuditBaseTask;
import com.dortefen.jobb.audit.publishmap.bean.JobSearchResultVo;

import java.util.Map;

/**
 * 返回JavaBean
 */

public class ZpSearchLocationTask extends ZpAuditBaseTask<JobSearchResultVo> {

    private Map<String, Object> mParam;

    private LatLng mLatLng = null;

    public ZpSearchLocationTask() {
    }

    public ZpSearchLocationTask(String requestCode, Map<String, Object> mParam) {
        this.mParam = mParam;
        setUrl(requestCode);
    }

    public ZpSearchLocationTask setLatLng(LatLng latlng) {
        this.mLatLng = latlng;
        return this;
    }

    @Override
    public String getUrl() {
        return "https://post.example/zcm/ajax/address/searchByLocation";
    }

    @Override
    protected void processParams() {
        if (mParam != null) {
            addParams(mParam);
        }
        if (mLatLng != null) {
            // Sent as latitude then longitude joined by a comma, so 31.2 and 121.5 give
            // "31.2,121.5". With no point set, the parameter is left out.
            addParam("location", mLatLng.latitude + "," + mLatLng.longitude);
        }
    }
}
