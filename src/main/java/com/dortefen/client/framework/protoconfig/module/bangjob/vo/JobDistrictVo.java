/*
 * Holds one business-area record: ids, level, name, coordinates, city and a children flag. Gson
 * maps it from JSON, with districtname and districtid read through @SerializedName and every other
 * field read by its own name. clear() resets the fields so one instance can be reused.
 */
package com.dortefen.client.framework.protoconfig.module.bangjob.vo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JobDistrictVo implements Serializable {
	private static final long serialVersionUID = -2256159921713379276L;
	/**
	 * 企业的商圈ID
	 */
	private int commerialGroupId = -1;
	/**
	 * 商圈等级
	 */
	private int level;
	/**
	 * 商圈名称
	 */
	@SerializedName("districtname")
	private String districtName;
	
	
	/**
	 * 经度
	 */
	private double longitude;
	
	/**
	 * 纬度
	 */
	private double latitude;
	
	/**
	 * 区域ID
	 */
	@SerializedName("districtid")
	private int districtId;

	/**
	 * Starts false and clear() sets it back to false.
	 */
	private boolean hasChildren = false;
	/**
	 * 企业的商圈详细地址
	 */
	private String commerialGroupName = "";
	
	
	/**
	 * Not annotated, so Gson reads it from a key spelled cityId.
	 */
	private int cityId;
	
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
	 * Puts commerialGroupId back to -1, its declared default, and zeroes the numbers. districtName
	 * becomes "", whereas a freshly built instance holds null there, so code that tests for null
	 * treats a cleared instance differently from a new one.
	 */
	public void clear() {
		level = 0;
		commerialGroupId = -1;
		longitude = 0;
		latitude = 0;
		districtId = 0;
		hasChildren = false;
		cityId = 0;
		commerialGroupName = "";
		districtName = "";
	}
}
