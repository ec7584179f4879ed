/*
 * Serializable value object for a district, filled by Gson from JSON or copied from a JobAreaVo,
 * holding a district id and name, a commerial group id and name, coordinates kept as strings, a
 * level, a city id and a has-children flag.
 */
package com.dortefen.zpb.settle.in.userguide.selectcity.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JobDistrictVo implements Serializable{

	/**
	 * Fixed so that Java-serialized instances stay readable after compatible changes to the class.
	 */
	private static final long serialVersionUID = -2256159921713379276L;

	@SerializedName("districtid")
	private int districtId;

	@SerializedName("districtname")
	private String districtName;

	private int commerialGroupId = -1;

	@SerializedName("longitude")
	private String longitude;

	@SerializedName("latitude")
	private String latitude;

	@SerializedName("level")
	private int level;

	private boolean hasChildren = false;

	private int cityId;

	private String commerialGroupName = "";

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

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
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
	 * Resets every field, but the strings become empty rather than null, so after clear()
	 * longitude, latitude and districtName return "" where a fresh instance returns null.
	 */
	public void clear() {
		level = 0;
		commerialGroupId = -1;
		longitude = "";
		latitude = "";
		districtId = 0;
		hasChildren = false;
		cityId = 0;
		commerialGroupName = "";
		districtName = "";
	}

	/**
	 * A null place yields a default instance rather than null; level, cityId and hasChildren are
	 * never copied and keep their defaults of 0, 0 and false.
	 */
	public static JobDistrictVo parseFromJobAreaVo(JobAreaVo place) {
		JobDistrictVo district = new JobDistrictVo();
		if (place != null) {
			district.setDistrictId(place.dispLocalId);
			district.setDistrictName(place.dispLocalName);
			district.setCommerialGroupId(place.bussId);
			district.setCommerialGroupName(place.bussName);
			district.setLatitude(place.latitude);
			district.setLongitude(place.longitude);
		}

		return district;
	}

}
