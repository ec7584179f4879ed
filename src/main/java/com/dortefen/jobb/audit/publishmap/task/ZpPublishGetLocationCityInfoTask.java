/*
 * Request task that asks the server for the city at a coordinate and returns the raw String
 * response. Callers set longitude, latitude, city id and city name before the request runs.
 * processParams adds the optional map, then all four values as strings, and logs them.
 */
package com.dortefen.jobb.audit.publishmap.task;

import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.jobb.audit.base.ZpAuditBaseTask;

import java.util.Map;

/**
 * 获取当前经纬度的城市信息
 */
public class ZpPublishGetLocationCityInfoTask extends ZpAuditBaseTask<String> {
    private Map<String, Object> mParam;
    private double longtitude;
    private double latitude;
    private String cityId;
    private String cityName;

    public ZpPublishGetLocationCityInfoTask() {
    }

    public ZpPublishGetLocationCityInfoTask(String requestCode, Map<String, Object> mParam) {
        this.mParam = mParam;
        setUrl(requestCode);
    }

    public void setLongtitude(double longtitude) {
        this.longtitude = longtitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    @Override
    protected void processParams() {
        if (mParam != null) {
            addParams(mParam);
        }
        // Coordinates are always sent, and one that was never set goes out as "0.0" because a
        // double field defaults to zero.
        addParam("lotId", String.valueOf(longtitude));
        addParam("latId", String.valueOf(latitude));
        // String.valueOf on a null id or name yields the text "null", so an unset value is still
        // sent rather than left out.
        addParam("cityId", String.valueOf(cityId));
        addParam("cityName", String.valueOf(cityName));
        Logger.d(ZpPublishGetLocationCityInfoTask.class.getSimpleName(), "ZpPublishGetLocationCityInfoTask, id" + cityId + ", name" + cityName + ", lon"+ longtitude + ", lat" + latitude );
    }

    @Override
    public String getUrl() {
        return "https://post.example/zcm/ajax/mapzbforbang";
    }
}
