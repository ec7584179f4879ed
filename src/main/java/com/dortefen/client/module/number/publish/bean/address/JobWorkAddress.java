/*
 * Models a saved work address as the server sends it, with ids and coordinates kept as strings,
 * plus display and audit flags. It converts to and from the numeric JobAreaVo and can also be
 * built from the map picker's JobAreaVo. The double getters parse the coordinate strings on
 * demand. getAreaText builds the city-district-area label, and equality rests only on the address
 * id.
 */
package com.dortefen.client.module.number.publish.bean.address;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Objects;

/**
 * 工位地址
 * <p>
 * CityListActivity
 */
public class JobWorkAddress implements Serializable {

//    selected:  是否选中， 0 没有选中， 1 选中
//    cityid :   城市id
//    cityname:   城市名
//    localid:  区域id
//    localname:  区域名
//    circleid:  商圈id
//    circlename : 商圈名称
//    longitude：   坐标
//    latitude：  坐标
//    address：  地址
//    addressid:  地址 id
    public boolean sameCityFlag = true;//true可选 false不可选
    @Deprecated
    private String selected;
    private String cityid;
    private String cityname;
    private String localid;
    private String localname;
    private String circleid;
    private String circlename;
    private String addressid;
    private String address;
    private String longitude;
    private String latitude;
    public String workAddress; //上班地址
    public String floorNumber; //楼层号
    public String addressDesc; //地址描述
    public int freeChannelFlag;//当前城市是否有free入口 1 free
    public String iconChannel;//当前地址的icon(有值)的情况下显示icon+文案，反之不显示
    public String hrEntId;    // hr编辑地址后有值，其余情况都为0
    public String editToast;  // 编辑地址后是否展示框
    public int auditState;//审核状态，2审核中
    public String auditStateTip;//审核状态文案
    public String auditPageUrl;//认证跳转页面协议
    public String lngLatUpdateTag;//编辑地址后是否要获取经纬度标志 1要获取，0不用
    public String checkTip;//检测地址合法性的tip
    public String newWorkAddressCheckTip; //更换地址时校验原地址合法性的tip

    public boolean isFree() {
        return freeChannelFlag == 1;
    }

    /**
     * Selectable exactly when sameCityFlag is true, which is its default.
     */
    public boolean canSelected() {
        return sameCityFlag;
    }

    public boolean isAuditDoing() {
        return auditState == 2;
    }

    /**
     * Conversion parses the string ids and coordinates, and a bad value stops the copy partway
     * through, as the JobAreaVo constructor shows.
     */
    public JobAreaVo toJobAreaVo() {
        return new JobAreaVo(this);
    }

    public JobWorkAddress() {

    }

    /**
     * Numeric fields become strings, so defaults show up as text: dispLocalId -1 gives localid
     * "-1", bussId 0 gives circleid "0", and a zero longitude gives "0.0". checkTip and
     * lngLatUpdateTag are not carried back.
     */
    public JobWorkAddress(JobAreaVo areaVo) {
        cityid = String.valueOf(areaVo.cityId);
        cityname = areaVo.cityName;
        localid = String.valueOf(areaVo.dispLocalId);
        localname = areaVo.dispLocalName;
        circleid = String.valueOf(areaVo.bussId);
        circlename = areaVo.bussName;
        addressid = areaVo.addressId;
        address = areaVo.address;
        longitude = String.valueOf(areaVo.longitude);
        latitude = String.valueOf(areaVo.latitude);
        this.workAddress = areaVo.workAddress;
        this.floorNumber = areaVo.floorNumber;
        this.addressDesc = areaVo.addressDesc;
    }

    /**
     * From the map picker's address, which carries no work address, floor or detail text.
     */
    public JobWorkAddress(com.dortefen.client.framework.protoconfig.module.locationmap.vo.JobAreaVo areaVo) {
        cityid = String.valueOf(areaVo.getCityId());
        cityname = areaVo.getCityName();
        localid = String.valueOf(areaVo.getDispLocalId());
        localname = areaVo.getDispLocalName();
        circleid = String.valueOf(areaVo.getBussId());
        circlename = areaVo.getBussName();
        addressid = areaVo.getAddressId();
        address = areaVo.getAddress();
        longitude = String.valueOf(areaVo.getLongitude());
        latitude = String.valueOf(areaVo.getLatitude());
    }

    public String getCityid() {
        return cityid;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getLocalid() {
        return localid;
    }

    public void setLocalid(String localid) {
        this.localid = localid;
    }

    public String getLocalname() {
        return localname;
    }

    public void setLocalname(String localname) {
        this.localname = localname;
    }

    public String getCircleid() {
        return circleid;
    }

    public void setCircleid(String circleid) {
        this.circleid = circleid;
    }

    public String getCirclename() {
        return circlename;
    }

    public void setCirclename(String circlename) {
        this.circlename = circlename;
    }

    public String getAddressid() {
        return addressid;
    }

    public void setAddressid(String addressid) {
        this.addressid = addressid;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLongitude() {
        return longitude;
    }

    public double getLongitudeDouble() {
        // Empty or unparsable text gives 0.0, so a missing coordinate and a real zero look the
        // same; getLatitudeDouble follows the same rule.
        if (!TextUtils.isEmpty(longitude)) {
            try {
                return Double.parseDouble(longitude);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return 0d;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public double getLatitudeDouble() {
        if (!TextUtils.isEmpty(latitude)) {
            try {
                return Double.parseDouble(latitude);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return 0d;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    @Deprecated
    public boolean isSelected() {
        // Only the exact string "1" counts as selected; null, "0" and any other value read as
        // false.
        return TextUtils.equals("1", selected);
    }


    @Deprecated
    public void setSelected(boolean selected) {
        this.selected = selected ? "1" : "0";
    }


    public String getAreaText() {
        // Joins the city, district and business-area names with "-", skipping empty parts; for
        // example, "A", "B" and null give "A-B". The hyphen goes before later parts even when the
        // city is empty, so an empty city with district "B" gives "-B".
        StringBuilder workAddress = new StringBuilder();
        String cityName = getCityname();
        if (!TextUtils.isEmpty(cityName)) {
            workAddress.append(cityName);
        }
        String dispLocalName = getLocalname();
        if (!TextUtils.isEmpty(dispLocalName)) {
            workAddress.append("-").append(dispLocalName);
        }
        String bussName = getCirclename();
        if (!TextUtils.isEmpty(bussName)) {
            workAddress.append("-").append(bussName);
        }

        return workAddress.toString();
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        JobWorkAddress that = (JobWorkAddress) o;
        // Two addresses are equal when their address ids match, and two null ids also match. All
        // other fields are ignored, and hashCode uses the same id.
        return Objects.equals(addressid, that.addressid);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(addressid);
    }
}
