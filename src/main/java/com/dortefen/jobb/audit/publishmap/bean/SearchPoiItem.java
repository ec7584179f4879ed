/*
 * Plain search result entry with a name, address, city and coordinates, compared by value.
 */
package com.dortefen.jobb.audit.publishmap.bean;

import com.baidu.mapapi.model.LatLng;

import java.util.Objects;

public class SearchPoiItem {

    public String name;
    public String address;
    public double log;
    public double lat;

    public String city;

    /**
     * LatLng takes latitude first, so lat is passed before log.
     */
    public LatLng location(){
        return new LatLng(lat , log);
    }

    /**
     * Equal only when all five fields match. Double.compare treats NaN as equal to NaN and 0.0 as
     * different from -0.0. hashCode uses the same fields, so equal items hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SearchPoiItem that = (SearchPoiItem) o;
        return Double.compare(that.log, log) == 0 && Double.compare(that.lat, lat) == 0 && Objects.equals(name, that.name) && Objects.equals(address, that.address) && Objects.equals(city, that.city);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, address, log, lat, city);
    }
}
