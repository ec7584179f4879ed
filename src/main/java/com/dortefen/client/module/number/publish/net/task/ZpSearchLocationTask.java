/*
 * Asks for place data at one point, parsing the reply as JobSearchResultVo. The request holds the
 * base parameters from the constructor plus a location built from a LatLng.
 */
package com.dortefen.client.module.number.publish.net.task;

import com.baidu.mapapi.model.LatLng;
import com.dortefen.client.module.number.publish.bean.address.JobSearchResultVo;
import com.dortefen.client.module.number.publish.net.base.ZpPublishBaseTask;

import java.util.Map;

/**
 * 获取指定位置的poi数据（转成可读字符串位置）
 */
public class ZpSearchLocationTask extends ZpPublishBaseTask<JobSearchResultVo> {

    private Map<String, Object> mParam;
    private LatLng mLatLng = null;

    public ZpSearchLocationTask(String url, Map<String, Object> param) {
        this.mParam = param;
        setUrl(url);
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public ZpSearchLocationTask setLatLng(LatLng latLng) {
        mLatLng = latLng;
        return this;
    }

    @Override
    protected void processParams() {
        if (mParam != null){
            addParams(mParam);
        }

        if (mLatLng != null) {
            // Latitude comes first, so a point at 39.9 N, 116.4 E is sent as 39.9,116.4.
            addParam("location", mLatLng.latitude + "," + mLatLng.longitude);
        }
    }

}
