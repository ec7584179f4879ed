package com.dortefen.client.core.location.module;

/**
 * 一次定位结果：纬度、经度与地址
 */
public class LocationInfo {

    private double latitude;
    private double longtitude;
    private String addrss;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongtitude() {
        return longtitude;
    }

    public void setLongtitude(double longtitude) {
        this.longtitude = longtitude;
    }

    public String getAddrss() {
        return addrss;
    }

    public void setAddrss(String addrss) {
        this.addrss = addrss;
    }
}
