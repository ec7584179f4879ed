/*
 * Holds one entry for an area picker: ids, names, coordinates, the owning city, a selection flag
 * and whether the entry has children. clear resets every field in place.
 */
package com.dortefen.client.module.number.publish.bean.address;

import java.io.Serializable;

/**
 * 区域具体信息
 */

public class JobDistrictVo implements Serializable {
    /**
     * Equals the initial and cleared value of commerialGroupId.
     */
    public static final int DEFAULT_BUSINESS_ID = 0;
    public boolean isSelected(){
        return isSelected;
    }
    public void setSelected(boolean selected){
        isSelected = selected;
    }
    private boolean isSelected = false;
    private int commerialGroupId = 0;  //商圈id
    public int getCommerialGroupId() {
        return commerialGroupId;
    }
    public void setCommerialGroupId(int commerialGroupId) {
        this.commerialGroupId = commerialGroupId;
    }
    public String getCommerialGroupName() {
        return commerialGroupName;
    }
    public void setCommerialGroupName(String commerialGroupName) {
        this.commerialGroupName = commerialGroupName;
    }

    private String commerialGroupName = "";  //商圈名称

    public int getLevel() {
        return level;
    }

    /**
     * 1 区域  2 板块     3商圈
     */
    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Starts at 0, and clear returns it to 0, a value outside the documented 1 to 3.
     */
    private int level;


    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    private String districtName;

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    private double longitude;// 坐标
    private double latitude;

        /*
            localid	区域id
            localname	区域名称
            cityid	城市id
            longitude	区域坐标
            latitude	区域坐标
        */
    public int getDistrictId() {
        return districtId;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    private int districtId;     // 区域id

    public boolean isHasChildren() {
        return hasChildren;
    }

    public void setHasChildren(boolean hasChildren) {
        this.hasChildren = hasChildren;
    }

    private boolean hasChildren = false;
    private int cityId;  // 城市id

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    /**
     * Resets every field and sets both names to empty strings. districtName starts as null but
     * becomes "" after a clear, so a cleared object and a fresh one differ there.
     */
    public void clear() {
        level = 0;
        commerialGroupId = 0;
        longitude = 0;
        latitude = 0;
        districtId = 0;
        hasChildren = false;
        isSelected  = false;
        cityId  = 0;
        commerialGroupName = "";
        districtName = "";
    }
}
