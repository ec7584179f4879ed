package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

public class JobCompanyInfoTempVo implements Serializable {
    private String address;
    private String addressId;
    private int cityid;
    private String cityname;
    private String enname;
    private double latitude;
    private String localname;
    private double longitude;
    private String phone;
    private String plocalid;
    private String sqid;
    private String sqname;
    private int typeid;
    private String welfareid;

    public String getAddress() {
        return address;
    }

    public String getAddressId() {
        return addressId;
    }

    public int getCityid() {
        return cityid;
    }

    public String getCityname() {
        return cityname;
    }

    public String getEnname() {
        return enname;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getLocalname() {
        return localname;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getPhone() {
        return phone;
    }

    public String getPlocalid() {
        return plocalid;
    }

    public String getSqid() {
        return sqid;
    }

    public String getSqname() {
        return sqname;
    }

    public int getTypeid() {
        return typeid;
    }

    public String getWelfareid() {
        return welfareid;
    }

    public void setEnname(String enname) {
        this.enname = enname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTypeid(int typeid) {
        this.typeid = typeid;
    }

    public void setWelfareid(String welfareid) {
        this.welfareid = welfareid;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setCityid(int cityid) {
        this.cityid = cityid;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLocalname(String localname) {
        this.localname = localname;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setPlocalid(String plocalid) {
        this.plocalid = plocalid;
    }

    public void setSqid(String sqid) {
        this.sqid = sqid;
    }

    public void setSqname(String sqname) {
        this.sqname = sqname;
    }
}
