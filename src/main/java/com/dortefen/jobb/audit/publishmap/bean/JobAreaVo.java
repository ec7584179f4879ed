/*
 * Holds a job's area: city, district, business id and name, address text and id, coordinates, plus
 * building and description fields. parse builds one from an org.json JSONObject, copying only the
 * keys the object contains. copy makes an independent duplicate by writing this object to JSON
 * with one shared Gson and reading it back.
 */
package com.dortefen.jobb.audit.publishmap.bean;

import com.google.gson.Gson;

import java.io.Serializable;

import org.json.JSONObject;

// 区域
public class JobAreaVo implements Serializable {

    private static final long serialVersionUID = 7278977918882883724L;
    public int cityId;//城市id
    public String cityName = "";//城市名称
    /**
     * Stays -1 until parse or setDispLocalId supplies a district.
     */
    public int dispLocalId = -1;//区id
    public String dispLocalName = "";//区名称

    /**
     * bussId defaults to 0 and bussName to null, unlike the "" defaults of the other names.
     */
    public int bussId;
    public String bussName;
    public String address = "";
    public String addressId = "";
    public double longitude = 0;
    public double latitude = 0;
    /**
     * workAddress, placeName, floorNumber and addressDesc have no accessors here, and parse never
     * fills them; copy still carries them over.
     */
    public String workAddress; //地理位置地址
    public String placeName;
    public String floorNumber;//楼号
    /**
     * Created on the first copy call and shared by all later ones. Being static, Gson leaves it
     * out of the JSON it writes.
     */
    private static Gson gson;


    public String addressDesc;//地址描述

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
        return this.longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }


    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressId() {
        return this.addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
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

    /**
     * Returns null unless obj is a JSONObject, which includes a null argument. Keys the object
     * lacks keep the field defaults. A value that is not a number gives 0 from optInt and
     * optDouble, so {"cityId":"x"} leaves cityId at 0. Any exception is printed and the partly
     * filled object is still returned.
     */
    public static JobAreaVo parse(Object obj) {
        JobAreaVo jobAreaVo = null;

        try {
            if (obj instanceof JSONObject) {
                JSONObject aObject = (JSONObject) obj;
                jobAreaVo = new JobAreaVo();
                // Coordinates start at 0.0 and change only when their keys exist, with 0.0 as the
                // fallback for a non-numeric value.
                jobAreaVo.setLongitude(0.0d);
                jobAreaVo.setLatitude(0.0d);
                if (aObject.has("cityId")) {
                    jobAreaVo.setCityId(aObject.optInt("cityId"));
                }
                if (aObject.has("cityName")) {
                    jobAreaVo.setCityName(aObject.optString("cityName"));
                }
                if (aObject.has("dispLocalId")) {
                    jobAreaVo.setDispLocalId(aObject.optInt("dispLocalId"));
                }
                if (aObject.has("dispLocalName")) {
                    jobAreaVo.setDispLocalName(aObject.optString("dispLocalName"));
                }
                if (aObject.has("longitude")) {
                    jobAreaVo.setLongitude(aObject.optDouble("longitude", 0.0D));
                }
                if (aObject.has("latitude")) {
                    jobAreaVo.setLatitude(aObject.optDouble("latitude", 0.0D));
                }
                if (aObject.has("addressId")) {
                    jobAreaVo.setAddressId(aObject.optString("addressId"));
                }
                if (aObject.has("address")) {
                    jobAreaVo.setAddress(aObject.optString("address"));
                }

                if (aObject.has("bussId")) {
                    jobAreaVo.setBussId(aObject.optInt("bussId"));
                }
                if (aObject.has("bussName")) {
                    jobAreaVo.setBussName(aObject.optString("bussName"));
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jobAreaVo;
    }

    public JobAreaVo copy() {
        if (gson == null) {
            gson = new Gson();
        }

        JobAreaVo value = null;
        try {
            // NaN coordinates are zeroed first, on this object as well, because Gson by default
            // refuses to write NaN and throws.
            if (Double.isNaN(latitude)) {
                latitude = 0;
            }
            if (Double.isNaN(longitude)) {
                longitude = 0;
            }
            String json = gson.toJson(this);
            value = gson.fromJson(json, JobAreaVo.class);
        } catch (Exception e) {

        }
        return value;
    }
}
