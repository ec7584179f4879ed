/*
 * Request task that looks up the city information for a map coordinate and returns the raw String
 * response.
 */
package com.dortefen.jobb.audit.task;

import com.dortefen.hrg.zpb.zrequest.base.ZpBaseTask;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取商圈对应的城市信息
 */
public class GetLocationCityInfoTask extends ZpBaseTask<String> {

    private final Map<String, Object> mParam = new HashMap<>();

    /**
     * Coordinates are sent as decimal strings made by String.valueOf, so 116.4 becomes "116.4";
     * lotId holds the first argument and latId the second.
     */
    public GetLocationCityInfoTask(double lotId, double latId) {
        mParam.put("lotId", String.valueOf(lotId));
        mParam.put("latId", String.valueOf(latId));
    }

    @Override
    protected void processParams() {
        if (mParam != null) {
            addParams(mParam);
        }
    }

    @Override
    public String getBusinessTag() {
        return "ZP_B_AUDIT";
    }

    @Override
    public String getUrl() {
        return "https://post.example/zcm/ajax/mapzbforbang";
    }
}
