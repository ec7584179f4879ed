// Stand-in for the Baidu map SDK (a map service): no tiles are drawn; geocoding and suggestions answer from the backend stand-in's places, other searches "no result".
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String name;
    public String address;
    public String city;
    public LatLng location;

    public String getName() {
        return name;
    }

    public LatLng getLocation() {
        return location;
    }
}
