// Stand-in for the Baidu map SDK (a map service): no tiles are drawn; searches and geocoding answer "no result".
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {
    public LatLng getLocation() {
        return null;
    }

    public String getAddress() {
        return null;
    }

    public List<PoiInfo> getPoiList() {
        return null;
    }
}
