// Stand-in for the Baidu map SDK's BaiduMap (not served by any registry): keeps the map's centre
// and the click listener; no tiles are drawn.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class BaiduMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        void onMapPoiClick(MapPoi mapPoi);
    }

    private OnMapClickListener clickListener;
    private LatLng center;

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update != null) {
            center = update.target;
        }
    }

    /** The map's centre, or null before any status was set. */
    public LatLng getCenter() {
        return center;
    }
}
