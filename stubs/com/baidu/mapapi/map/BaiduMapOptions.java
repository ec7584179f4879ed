// Stand-in for the Baidu map SDK (a map service): no tiles are drawn; geocoding and suggestions answer from the backend stand-in's places, other searches "no result".
package com.baidu.mapapi.map;

public final class BaiduMapOptions {
    MapStatus mapStatus;
    final UiSettings settings = new UiSettings();

    public BaiduMapOptions mapStatus(MapStatus status) {
        mapStatus = status;
        return this;
    }

    public BaiduMapOptions compassEnabled(boolean enabled) {
        return this;
    }

    public BaiduMapOptions scaleControlEnabled(boolean enabled) {
        return this;
    }

    public BaiduMapOptions zoomControlsEnabled(boolean enabled) {
        return this;
    }

    public BaiduMapOptions overlookingGesturesEnabled(boolean enabled) {
        settings.setOverlookingGesturesEnabled(enabled);
        return this;
    }

    public BaiduMapOptions rotateGesturesEnabled(boolean enabled) {
        return this;
    }

    public BaiduMapOptions scrollGesturesEnabled(boolean enabled) {
        settings.setScrollGesturesEnabled(enabled);
        return this;
    }

    public BaiduMapOptions zoomGesturesEnabled(boolean enabled) {
        settings.setZoomGesturesEnabled(enabled);
        return this;
    }
}
