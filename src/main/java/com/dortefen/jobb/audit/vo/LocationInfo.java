/*
 * Mutable location holding latitude, longitude and an address string; setters return this so calls
 * can be chained, e.g. new LocationInfo().setLatitude(a).setLongtitude(b).
 */
package com.dortefen.jobb.audit.vo;

public class LocationInfo {

    private static final long serialVersionUID = 2808215656852696371L;
    protected double latitude; //緯度
    protected double longtitude;//經度
    /**
     * Starts as an empty string, so getAddrss returns non-null until a caller sets it to null.
     */
    protected String addrss = "";

    public double getLatitude() {
        return latitude;
    }

    public LocationInfo setLatitude(double latitude) {
        this.latitude = latitude;
        return this;
    }

    public double getLongtitude() {
        return longtitude;
    }

    public LocationInfo setLongtitude(double longtitude) {
        this.longtitude = longtitude;
        return this;
    }

    public String getAddrss() {
        return addrss;
    }

    public LocationInfo setAddrss(String addrss) {
        this.addrss = addrss;
        return this;
    }

}
