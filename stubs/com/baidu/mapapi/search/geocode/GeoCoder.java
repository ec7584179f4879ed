// Stand-in for the Baidu map SDK (a map service): no tiles are drawn; geocoding and suggestions answer from the backend stand-in's places, other searches "no result".
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.Answers;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

public class GeoCoder {
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /** the first place of the city whose name or address holds the address */
    public boolean geocode(GeoCodeOption option) {
        if (listener == null) return false;
        Answers.places(found -> {
            GeoCodeResult r = new GeoCodeResult();
            JSONObject place = found instanceof JSONArray ? ((JSONArray) found).optJSONObject(0) : null;
            if (place != null) {
                r.error = SearchResult.ERRORNO.NO_ERROR;
                r.location = Answers.at(place.optJSONObject("location"));
                r.address = place.optString("address");
            }
            OnGetGeoCoderResultListener l = listener;
            if (l != null) l.onGetGeoCodeResult(r);
        }, "/zcm/ajax/address/search", "region", option.city, "query", option.address);
        return true;
    }

    /** the point, with the places near it (within 3 km, nearest first); its address that of the nearest, else its city */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (listener == null) return false;
        LatLng point = option.location;
        Answers.places(found -> {
            ReverseGeoCodeResult r = new ReverseGeoCodeResult();
            JSONArray pois = found instanceof JSONObject ? ((JSONObject) found).optJSONArray("pois") : null;
            if (pois != null) {
                r.error = SearchResult.ERRORNO.NO_ERROR;
                r.location = point;
                r.poiList = new ArrayList<>();
                for (int i = 0; i < pois.length(); i++) {
                    PoiInfo poi = new PoiInfo();
                    poi.name = pois.optJSONObject(i).optString("name");
                    poi.address = pois.optJSONObject(i).optString("addr");
                    poi.location = Answers.at(pois.optJSONObject(i).optJSONObject("point"));
                    r.poiList.add(poi);
                }
                r.address = pois.length() > 0 ? r.poiList.get(0).address
                        : ((JSONObject) found).optJSONObject("addressComponent").optString("city");
            }
            OnGetGeoCoderResultListener l = listener;
            if (l != null) l.onGetReverseGeoCodeResult(r);
        }, "/zcm/ajax/address/searchByLocation", "location", point == null ? "" : point.latitude + "," + point.longitude);
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
