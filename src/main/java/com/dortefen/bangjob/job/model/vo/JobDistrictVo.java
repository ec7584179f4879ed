/*
 * Mutable, serializable holder for a picked district or business group: its level, name,
 * coordinates, ids, child flag and owning city. It has plain accessors, and clear() returns
 * everything to the empty selection.
 */
package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

public class JobDistrictVo implements Serializable {
    private int level;
    private String districtName;
    private double longitude;
    private double latitude;
    private int districtId;
    private boolean hasChildren;

    private int cityId;
    private String commerialGroupName;
    private static final long serialVersionUID = -2256159921713379276L;
    /**
     * -1 marks no business group selected; clear() resets it to -1, not 0.
     */
    private int commerialGroupId = -1;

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

    /**
     * districtName stays null here, while clear() sets it to "". Code reading the name must
     * therefore handle both null and "" as empty.
     */
    public JobDistrictVo() {
        hasChildren = false;
        commerialGroupName = "";
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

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

    public int getDistrictId() {
        return districtId;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public boolean isHasChildren() {
        return hasChildren;
    }

    public void setHasChildren(boolean hasChildren) {
        this.hasChildren = hasChildren;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    /**
     * Resets every field, including the coordinates, to the same empty state as a new selection.
     * The only difference from a new object is that districtName becomes "" instead of null.
     */
    public void clear() {

        this.level = 0;
        this.commerialGroupId = -1;
        this.longitude = 0;
        this.latitude = 0;
        this.districtId = 0;
        this.hasChildren = false;

        this.cityId = 0;

        this.commerialGroupName = "";
        this.districtName= "";
    }
}
