package com.dortefen.client.framework.service.location.model;

import java.io.Serializable;

/**
 * 58定位结果：城市、区域、商圈及经纬度
 */
public class CFWubaLocationBaseModel implements Serializable {
    private String cityId;
    private String cityName;
    private String cityCode;
    private String areaId;
    private String areaName;
    private String areaCode;
    private String bussId;
    private String bussName;
    private String bussCode;
    private String addrss;
    private double latitude;
    private double longtitude;

    public String getCityId() { return cityId; }
    public void setCityId(String cityId) { this.cityId = cityId; }
    public String getCityName() { return cityName; }
    public void setCityName(String cityName) { this.cityName = cityName; }
    public String getCityCode() { return cityCode; }
    public void setCityCode(String cityCode) { this.cityCode = cityCode; }
    public String getAreaId() { return areaId; }
    public void setAreaId(String areaId) { this.areaId = areaId; }
    public String getAreaName() { return areaName; }
    public void setAreaName(String areaName) { this.areaName = areaName; }
    public String getAreaCode() { return areaCode; }
    public void setAreaCode(String areaCode) { this.areaCode = areaCode; }
    public String getBussId() { return bussId; }
    public void setBussId(String bussId) { this.bussId = bussId; }
    public String getBussName() { return bussName; }
    public void setBussName(String bussName) { this.bussName = bussName; }
    public String getBussCode() { return bussCode; }
    public void setBussCode(String bussCode) { this.bussCode = bussCode; }
    public String getAddrss() { return addrss; }
    public void setAddrss(String addrss) { this.addrss = addrss; }
    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongtitude() { return longtitude; }
    public void setLongtitude(double longtitude) { this.longtitude = longtitude; }

    public int getCityIDInt() { return toInt(cityId); }
    public int getAreaIDInt() { return toInt(areaId); }
    public int getBussIDInt() { return toInt(bussId); }

    private static int toInt(String id) {
        if (id == null || id.length() == 0) {
            return 0;
        }
        try {
            return Integer.parseInt(id.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 定位结果可用：有城市且有经纬度
     */
    public boolean isEffective() {
        return cityId != null && !cityId.isEmpty() && (latitude != 0 || longtitude != 0);
    }
}
