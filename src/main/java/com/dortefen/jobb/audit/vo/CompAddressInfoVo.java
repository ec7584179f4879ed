/*
 * Address record that Android components can pass to each other as a Parcelable: coordinates as
 * strings, address text, and ids and names for city, district and business area. writeToParcel
 * writes all six strings first and then the three ints. The Parcel constructor reads them back in
 * the same order, and CREATOR builds instances through that constructor.
 */
package com.dortefen.jobb.audit.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 地址信息
 */

public class CompAddressInfoVo implements Parcelable {

    /**
     * lon : 经度
     * address : 地址
     * lat : 纬度
     * cityname : 城市名
     * sqid : 商圈id
     * plocalid : 区域id
     * cityid : 城市id
     * sqname : 商圈名
     * localname : 区域名
     */

    private String lon;
    private String address;
    private String lat;
    private String cityName;
    private int sqId;
    private int plocalid;
    private int cityId;
    private String sqName;
    private String localName;

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding or reordering a field on
     * only one side shifts every later value into the wrong field.
     */
    protected CompAddressInfoVo(Parcel in) {
        lon = in.readString();
        address = in.readString();
        lat = in.readString();
        cityName = in.readString();
        sqName = in.readString();
        localName = in.readString();
        sqId = in.readInt();
        plocalid = in.readInt();
        cityId = in.readInt();
    }

    /**
     * Leaves every field null or zero for callers that fill them in through setters.
     */
    public CompAddressInfoVo(){

    }

    /**
     * The Parcelable contract requires this; the platform uses it to rebuild single instances and
     * typed arrays when unparcelling.
     */
    public static final Creator<CompAddressInfoVo> CREATOR = new Creator<CompAddressInfoVo>() {
        @Override
        public CompAddressInfoVo createFromParcel(Parcel in) {
            return new CompAddressInfoVo(in);
        }

        @Override
        public CompAddressInfoVo[] newArray(int size) {
            return new CompAddressInfoVo[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings go first, then ints; any change here must be mirrored in the Parcel constructor.
        dest.writeString(lon);
        dest.writeString(address);
        dest.writeString(lat);
        dest.writeString(cityName);
        dest.writeString(sqName);
        dest.writeString(localName);
        dest.writeInt(sqId);
        dest.writeInt(plocalid);
        dest.writeInt(cityId);
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getCityname() {
        return cityName;
    }

    public void setCityname(String cityname) {
        this.cityName = cityname;
    }

    public int getSqid() {
        return sqId;
    }

    public void setSqid(int sqid) {
        this.sqId = sqid;
    }

    public int getPlocalid() {
        return plocalid;
    }

    public void setPlocalid(int plocalid) {
        this.plocalid = plocalid;
    }

    public int getCityid() {
        return cityId;
    }

    public void setCityid(int cityid) {
        this.cityId = cityid;
    }

    public String getSqname() {
        return sqName;
    }

    public void setSqname(String sqname) {
        this.sqName = sqname;
    }

    public String getLocalname() {
        return localName;
    }

    public void setLocalname(String localname) {
        this.localName = localname;
    }
}
