/*
 * Holds one map search result with name, address, city and coordinates. equals and hashCode use
 * every field, so two results are equal only when all five match.
 */
package com.dortefen.client.module.number.publish.bean.address;

import com.baidu.mapapi.model.LatLng;

import java.util.Objects;

//经纬度 lat:纬度  log:经度
public class SearchPoiItem {
    public String name;
    public String address;
    public double log;
    public double lat;
    public String city;

    /**
     * LatLng takes latitude first, so lat is passed before log.
     */
    public LatLng location() {
        return new LatLng(lat, log);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        SearchPoiItem that = (SearchPoiItem) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // equals consistent with the boxed doubles hashed by Objects.hash.
        return Double.compare(that.log, log) == 0 &&
                Double.compare(that.lat, lat) == 0 &&
                Objects.equals(name, that.name) &&
                Objects.equals(address, that.address) &&
                Objects.equals(city, that.city);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, address, log, lat, city);
    }
}
