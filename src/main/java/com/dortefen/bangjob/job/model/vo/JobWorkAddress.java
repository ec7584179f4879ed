package com.dortefen.bangjob.job.model.vo;

import com.dortefen.client.framework.protoconfig.module.locationmap.vo.JobAreaVo;

import java.io.Serializable;

public class JobWorkAddress implements Serializable {
    private String address;
    private String addressid;
    private String circleid;
    private String circlename;
    private String cityid;
    private String cityname;
    private String latitude;
    private double latitudeDouble;
    private String localid;
    private String localname;
    private String longitude;
    private double longitudeDouble;
    private boolean selected;

    public JobWorkAddress() {
    }

    /**
     * From an address made in the map picker: ids become strings, coordinates are kept both ways.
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
        latitudeDouble = areaVo.latitude;
        longitudeDouble = areaVo.longitude;
        latitude = String.valueOf(areaVo.latitude);
        longitude = String.valueOf(areaVo.longitude);
    }

    public String getAddress() {
        return address;
    }

    public String getAddressid() {
        return addressid;
    }

    public String getCircleid() {
        return circleid;
    }

    public String getCirclename() {
        return circlename;
    }

    public String getCityid() {
        return cityid;
    }

    public String getCityname() {
        return cityname;
    }

    public String getLatitude() {
        return latitude;
    }

    public double getLatitudeDouble() {
        return latitudeDouble;
    }

    public String getLocalid() {
        return localid;
    }

    public String getLocalname() {
        return localname;
    }

    public String getLongitude() {
        return longitude;
    }

    public double getLongitudeDouble() {
        return longitudeDouble;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setCirclename(String circlename) {
        this.circlename = circlename;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public void setLocalname(String localname) {
        this.localname = localname;
    }
}
