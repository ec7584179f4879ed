/*
 * Holds an address record of six strings and three ints and moves it through an Android Parcel.
 * writeToParcel writes lon, address, lat, cityName, sqName and localName, then sqId, plocalid and
 * cityId. The protected constructor, reached through CREATOR, reads them back in that same order,
 * so the two lists must always change together.
 */
package com.dortefen.jobb.information.vo.protoconfig;

import android.os.Parcel;
import android.os.Parcelable;

public class CompAddressInfoVo implements Parcelable {
    private String lon ;
    private String address ;
    private String lat ;
    private String cityName ;
    private String sqName ;
    private String localName ;
    private int sqId ;
    private int plocalid ;
    private int cityId ;

    /**
     * A Parcel carries no field names and values come back by position, so a read that falls out
     * of step with writeToParcel puts data into the wrong field and misaligns every later read.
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
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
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


    /**
     * Leaves the strings null and the ints zero until the setters run.
     */
    public CompAddressInfoVo() {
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

    /**
     * The accessors use lower-case spellings such as getCityname and getSqid while the fields are
     * camel-cased, but each getter and setter pair still reads and writes the matching field.
     */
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
