/*
 * Mutable holder for one district entry. It carries city and district ids, an optional business
 * group id and name, a level, coordinates, and flags for selection and for having children. clear
 * puts every field back to a zero or empty value, so an instance can be reused.
 */
package com.dortefen.jobb.audit.publishmap.bean;

import java.io.Serializable;

public class JobDistrictVo implements Serializable {
	
	private boolean isSelected = false;
	/**
	 * Group id used when no business group is chosen; commerialGroupId starts with it.
	 */
	public static final int DEFAULT_BUSINESS_ID =0; // 默认商圈id
	private int level;
	private int commerialGroupId = DEFAULT_BUSINESS_ID;//商圈id
	private double longitude;
	private double latitude;
	private int districtId;
	private boolean hasChildren = false;
	private int cityId;
	private String commerialGroupName= "";
	private String districtName;
	public boolean isSelected() {
		return isSelected;
	}
	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}
	public int getCommerialGroupId() {
		return commerialGroupId;
	}
	public void setCommerialGroupId(int commerialGroupId) {
		this.commerialGroupId= commerialGroupId;
	}

	public String getCommerialGroupName() {
		return commerialGroupName;
	}
	public void setCommerialGroupName(String commerialGroupName) {
		this.commerialGroupName= commerialGroupName;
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
	 * districtName ends as "" here, while a new instance holds null. The group id goes to 0, which
	 * equals DEFAULT_BUSINESS_ID as declared.
	 */
	public void clear() {
		level = 0;
		commerialGroupId = 0;//商圈id
		longitude = 0;
		latitude = 0;
		districtId = 0;
		hasChildren = false;
		isSelected = false;
		cityId = 0;
		commerialGroupName= "";
		districtName = "";		
	}

}
