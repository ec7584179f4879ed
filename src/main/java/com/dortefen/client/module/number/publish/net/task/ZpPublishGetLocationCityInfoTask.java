/*
 * Sends longitude, latitude, city id and city name, on top of the caller's base parameters, to a
 * URL given at construction, and keeps the reply as a raw String. The setters fill fields that
 * processParams reads when the request is built.
 */
package com.dortefen.client.module.number.publish.net.task;

import com.dortefen.client.module.number.publish.net.base.ZpPublishBaseTask;
import com.dortefen.hrg.utils.log.Logger;

import java.util.Map;

/**
 * 获取当前位置城市信息或校验城市信息是否准确
 */
public class ZpPublishGetLocationCityInfoTask extends ZpPublishBaseTask<String> {

    private Map<String, Object> mParam;
    private String cityId;
    private String cityName;
    /**
     * Coordinates stay 0.0 unless their setters are called, and that zero is what gets sent.
     */
    private double longtitude;
    private double latitude;

    public ZpPublishGetLocationCityInfoTask(String url, Map<String, Object> param) {
        this.mParam = param;
        setUrl(url);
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
        if (mParam != null){
            addParams(mParam);
        }
        addParam("lotId", String.valueOf(longtitude));
        addParam("latId", String.valueOf(latitude));
        // The city values skip the emptiness check: String.valueOf turns a null into the text
        // null, which is then sent.
        addParam("cityId", String.valueOf(cityId));
        addParam("cityName", String.valueOf(cityName));
        Logger.d(ZpPublishGetLocationCityInfoTask.class.getSimpleName(), "ZpPublishGetLocationCityInfoTask, id" + cityId + ", name" + cityName + ", lon" + longtitude + ", lat" + latitude);
    }

}
