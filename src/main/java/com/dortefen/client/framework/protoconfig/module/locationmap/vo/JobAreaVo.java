/*
 * Holds a company work location: city, display locality, business area, coordinates and address,
 * with bean-style getters and setters over public fields. parse builds an instance from a
 * JSONObject, copying only the keys that are present, and getUploadSqID chooses which area id to
 * submit. copy makes a separate instance through a Gson round trip, using one Gson object that all
 * instances share and that is created on first use.
 */
package com.dortefen.client.framework.protoconfig.module.locationmap.vo;

import com.google.gson.Gson;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 企业工作地地址信息
 */
public class JobAreaVo implements Serializable {

    private static final long serialVersionUID = 7278977918882883724L;

    /**
     * parse never sets this flag; it changes only through setNew or direct assignment.
     */
    public boolean isNew = false;

    // 城市ID
    public int cityId;
    // 城市名字
    public String cityName = "";
    // 工作地ID
    public int dispLocalId = -1;
    // 工作地名称
    public String dispLocalName = "";
    // 经度
    public double longitude = 0;
    // 纬度
    public double latitude = 0;
    // 详细地址
    public String address = "";
    // 地址Id
    public String addressId = "";
    //商圈id
    public int bussId;
    //商圈name
    public String bussName;

    /**
     * Not read by parse, so it stays 0 unless it is set through its setter.
     */
    public int ispromotion;

    public String placeAddress;
    public String placeName;

    /**
     * Shared by every instance and created lazily in copy. Because it is static, Gson's default
     * rules leave it out of the JSON that copy produces.
     */
    private static Gson gson;
    
    //来源地区
    public int fromType = -1;
    
    /**
     * Not read by parse; only the accessors or a direct assignment set it.
     */
    public String abbreviation;
    
    /**
     * 当前是否显示为新地址
     * 
     * @return
     */
    public boolean isNew() {
        return isNew;
    }

    /**
     * 设置是否显示为新地址
     * 
     * @param isNew
     */
    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    /**
     * 获取城市id
     * 
     * @return
     */
    public int getCityId() {
        return cityId;
    }

    /**
     * 设置城市Id
     */
    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    /**
     * 获取城市名字
     */
    public String getCityName() {
        return cityName;
    }

    /**
     * 设置城市名字
     * 
     * @param cityName
     */
    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * 获取dispLocalId
     */
    public int getDispLocalId() {
        return dispLocalId;
    }

    /**
     * 设置DispLocalId
     * 
     * @param localId
     */
    public void setDispLocalId(int localId) {
        this.dispLocalId = localId;
    }

    /**
     * 获取工作地Name
     * 
     * @return
     */
    public String getDispLocalName() {
        return dispLocalName;
    }

    /**
     * 设置工作地名称
     * 
     * @param localName
     */
    public void setDispLocalName(String localName) {
        this.dispLocalName = localName;
    }

    /**
     * 获取经度
     * 
     * @return
     */
    public double getLongitude() {
        return longitude;
    }

    /**
     * 设置经度
     * 
     * @param longitude
     */
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * 获取纬度
     * 
     * @return
     */
    public double getLatitude() {
        return latitude;
    }

    /**
     * 设置纬度
     * 
     * @param latitude
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    /**
     * 获取详细地址
     * 
     * @return
     */
    public String getAddress() {
        return address;
    }

    /**
     * 设置详细地址
     * 
     * @param address
     */
    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * 获取地址id
     * 
     * @return
     */
    public String getAddressId() {
        return addressId;
    }

    /**
     * 设置地址id
     * 
     * @param addressId
     */
    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    // 是否为推广地址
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

    /**
     * 获取提交上去时候的封装的id  默认为bussId 如果有商圈   没有商圈  为dispLocalId
     * 
     * @return
     */
    public int getUploadSqID() {
        // Uses bussId only when it is positive. For example, bussId 35 gives 35, while bussId 0
        // with dispLocalId 12 gives 12. With neither field set, the result is dispLocalId's
        // default of -1.
        return bussId > 0 ? bussId : dispLocalId;
    }

    /**
     * Returns null when param is null or not a JSONObject. Otherwise it always returns a new
     * instance, even if an exception cuts parsing short. Present keys are read with the optX
     * methods, so a non-numeric cityId becomes 0, while a missing key keeps the field's default.
     * isNew, ispromotion, fromType, abbreviation and the place fields are never read here.
     */
    public static JobAreaVo parse(Object param) {
        JobAreaVo tmp = null;
        if (param != null && param instanceof JSONObject) {
            try {
                JSONObject json = (JSONObject) param;
                tmp = new JobAreaVo();

                // A payload without coordinates gives 0,0. optDouble below also falls back to 0
                // when a value is not numeric.
                tmp.longitude = 0;
                tmp.latitude = 0;

                if (json.has("cityId")) {
                    tmp.cityId = json.optInt("cityId");
                }
                if (json.has("cityName")) {
                    tmp.cityName = json.optString("cityName");
                }
                if (json.has("dispLocalId")) {
                    tmp.dispLocalId = json.optInt("dispLocalId");
                }
                if (json.has("dispLocalName")) {
                    tmp.dispLocalName = json.optString("dispLocalName");
                }
                if (json.has("longitude")) {
                    tmp.longitude = json.optDouble("longitude", 0);
                }
                if (json.has("latitude")) {
                    tmp.latitude = json.optDouble("latitude", 0);
                }
                if (json.has("addressId")) {
                    tmp.addressId = json.optString("addressId");
                }
                if (json.has("address")) {
                    tmp.address = json.optString("address");
                }
                if (json.has("bussId")) {
                    tmp.bussId = json.optInt("bussId");
                }
                if (json.has("bussName")) {
                    tmp.bussName = json.optString("bussName");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return tmp;
    }

    /**
     * 通过Gson序列化生成当前对象的副本，失败时返回null
     * 
     * @return
     */
    public JobAreaVo copy() {
        if (gson == null) {
            gson = new Gson();
        }
        JobAreaVo resultVO = null;
        try {
            // Gson reads and writes fields directly, not through the accessors, so every
            // non-static, non-transient field is carried into the result, including isNew and
            // fromType.
            String temp = gson.toJson(this);
            resultVO = gson.fromJson(temp, JobAreaVo.class);
        } catch (Exception e) {
        }
        return resultVO;
    }
}
