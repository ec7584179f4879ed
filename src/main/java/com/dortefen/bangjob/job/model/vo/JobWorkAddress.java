package com.dortefen.bangjob.job.model.vo;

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
