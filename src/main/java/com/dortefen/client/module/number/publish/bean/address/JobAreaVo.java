/*
 * Holds one work location: city, district and business-area ids and names, coordinates, address
 * text and several server flags, with the public fields mirrored by getters and setters. It is
 * filled from a JobWorkAddress by the converting constructor, from a JSON object by parse, or
 * field by field. copy makes an independent instance through a Gson round trip, and getUploadSqID
 * picks the most specific area id.
 */
package com.dortefen.client.module.number.publish.bean.address;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 带有地址标签的坐标实体
 * 区域具体信息
 */

public class JobAreaVo implements Serializable {
    public boolean isNew = false;
    public String placeName;   // 地址title
    public String placeAddress;
    public String abbreviation;  // 地址标签
    public int cityId;  // 城市id
    public String cityName = "";    // 城市名
    /**
     * -1 marks no district. parse and the converting constructor keep it when the source supplies
     * none.
     */
    public int dispLocalId = -1;    // 区域id
    public String dispLocalName = "";   // 区域名称
    public String bussName;    // 商圈名称
    public int bussId;        // 商圈id
    public double longitude = 0;     // 坐标
    public double latitude = 0;      // 坐标
    public String address = "";   // 地址
    public String addressId = ""; // 地址id

    public String workAddress; //上班地址
    public String addressDesc; //详细地址
    public String floorNumber; //楼层数
    public String checkTip; //tips提示
    public String lngLatUpdateTag; // 经纬度更新标志：0表示不用进行经纬度比对更新,1表示要更新经纬度

    public int ispromotion; // 是否是推广地址,1：是, 0：否

    private static final long serialVersionUID = 7278977918882883724L;
    /**
     * Created lazily by copy and shared by all instances. Because it is static, it is never part
     * of the serialized or copied state.
     */
    private static com.google.gson.Gson gson;
    public int fromType = -1;  //页面类型

    public JobAreaVo() {
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    /**
     * Any parse or access failure, including a null address, ends the copy early and is swallowed,
     * leaving only the fields set so far. For example, a cityid of "abc" throws at once, so the
     * object keeps cityId 0, cityName "" and dispLocalId -1.
     */
    public JobAreaVo(JobWorkAddress address) {
        try {
            // Empty ids and coordinates are skipped, so their defaults (0, -1 for the district,
            // 0.0) remain instead of causing a parse error.
            if (!TextUtils.isEmpty(address.getCityid())) {
                cityId = Integer.parseInt(address.getCityid());
            }
            cityName = address.getCityname();
            if (!TextUtils.isEmpty(address.getLocalid())) {
                dispLocalId = Integer.parseInt(address.getLocalid());
            }
            dispLocalName = address.getLocalname();
            if (!TextUtils.isEmpty(address.getCircleid())) {
                bussId = Integer.parseInt(address.getCircleid());
            }
            bussName = address.getCirclename();
            addressId = address.getAddressid();
            this.address = address.getAddress();
            if (!TextUtils.isEmpty(address.getLongitude())) {
                longitude = Double.parseDouble(address.getLongitude());
            }
            if (!TextUtils.isEmpty(address.getLatitude())) {
                latitude = Double.parseDouble(address.getLatitude());
            }
            this.workAddress = address.workAddress;
            this.floorNumber = address.floorNumber;
            this.addressDesc = address.addressDesc;
            this.checkTip = address.checkTip;
            this.lngLatUpdateTag = address.lngLatUpdateTag;
        } catch (Exception ignored) {

        }
    }


    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getDispLocalId() {
        return dispLocalId;
    }

    public void setDispLocalId(int dispLocalId) {
        this.dispLocalId = dispLocalId;
    }

    public String getDispLocalName() {
        return dispLocalName;
    }

    public void setDispLocalName(String dispLocalName) {
        this.dispLocalName = dispLocalName;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public int getIspromotion() {
        return ispromotion;
    }

    public void setIspromotion(int ispromotion) {
        this.ispromotion = ispromotion;
    }

    public int getBussId() {
        return bussId;
    }

    public void setBussId(int bussId) {
        this.bussId = bussId;
    }

    public String getBussName() {
        return bussName;
    }

    public void setBussName(String bussName) {
        this.bussName = bussName;
    }


    public int getUploadSqID() {
        // Returns the business-area id when it is positive, otherwise the district id, which may
        // still be the -1 default. For example, bussId 0 and dispLocalId 12 give 12.
        if (bussId > 0) {
            return bussId;
        }
        return dispLocalId;
    }


    public static JobAreaVo parse(Object json) {
        // Anything other than a JSONObject, including null, yields null rather than an empty
        // object.
        if (json == null || !(json instanceof org.json.JSONObject))
            return null;
        JobAreaVo mVo = null;
        try {
            org.json.JSONObject jsonObject = (JSONObject) json;
            mVo = new JobAreaVo();
            mVo.longitude = 0;// 坐标
            mVo.latitude = 0;
            // Each key is read only when present, so missing keys keep the field defaults, and a
            // present but non-numeric id reads as 0 through optInt. placeName, the tag and the
            // other flags are never read here.
            if (jsonObject.has("cityId")) {
                mVo.cityId = jsonObject.optInt("cityId");  // 城市id
            }
            if (jsonObject.has("cityName")) {
                mVo.cityName = jsonObject.optString("cityName");    // 城市名
            }
            if (jsonObject.has("dispLocalId")) {
                mVo.dispLocalId = jsonObject.optInt("dispLocalId");    // 区域id
            }
            if (jsonObject.has("dispLocalName")) {
                mVo.dispLocalName = jsonObject.optString("dispLocalName");   // 区域名称
            }
            if (jsonObject.has("longitude")) {
                mVo.longitude = jsonObject.optDouble("longitude", 0);     // 坐标
            }
            if (jsonObject.has("latitude")) {
                mVo.latitude = jsonObject.optDouble("latitude", 0);      // 坐标
            }
            if (jsonObject.has("addressId")) {
                mVo.addressId = jsonObject.optString("addressId"); // 地址id
            }
            if (jsonObject.has("address")) {
                mVo.address = jsonObject.optString("address");   // 地址
            }
            if (jsonObject.has("bussId")) {
                mVo.bussId = jsonObject.optInt("bussId");        // 商圈id
            }
            if (jsonObject.has("bussName")) {
                mVo.bussName = jsonObject.optString("bussName");    // 商圈名称
            }

        } catch (Exception e) {
            // A failure returns the partly filled object, not null.
            e.printStackTrace();
        }

        return mVo;
    }

    public JobAreaVo copy() {
        JobAreaVo addressVo = null;
        if (gson == null) {
            gson = new com.google.gson.Gson();
        }
        try {
            // NaN coordinates are replaced with 0 on this object itself before serializing,
            // because Gson rejects NaN by default; copying therefore changes the source.
            if (Double.isNaN(latitude)) {
                latitude = 0d;
            }
            if (Double.isNaN(longitude)) {
                longitude = 0d;
            }
            // Round-trips through JSON to get a separate object. Any failure is swallowed and null
            // is returned.
            addressVo = gson.fromJson(gson.toJson(this), JobAreaVo.class);
        } catch (Exception e) {

        }
        return addressVo;
    }
}
