/*
 * Keeps a latitude, longitude and address, with setters that return this so calls chain, as in new
 * JobLocationInfo().setLatitude(1.5).setAddrss("x"). Fields are protected for subclasses, and the
 * address starts as an empty string.
 */
package com.dortefen.jobb.audit.publishmap.bean;

import java.io.Serializable;

public class JobLocationInfo implements Serializable {
    protected double latitude;
    protected double longtitude;
    protected String addrss = "";

    public double getLatitude() {
        return latitude;
    }

    public JobLocationInfo setLatitude(double latitude) {
        this.latitude = latitude;
        return this;
    }

    public double getLongtitude() {
        return longtitude;
    }

    public JobLocationInfo setLongtitude(double longtitude) {
        this.longtitude = longtitude;
        return this;
    }

    public String getAddrss() {
        return addrss;
    }

    public JobLocationInfo setAddrss(String addrss) {
        this.addrss = addrss;
        return this;
    }
}
