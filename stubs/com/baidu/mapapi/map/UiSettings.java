// Stand-in for the Baidu map SDK (a map service): no tiles are drawn; geocoding and suggestions answer from the backend stand-in's places, other searches "no result".
package com.baidu.mapapi.map;

public final class UiSettings {
    private boolean scroll = true, zoom = true, overlooking = true, doubleClickZoom = true, twoTouchClickZoom = true;

    public void setAllGesturesEnabled(boolean enabled) {
        scroll = zoom = overlooking = enabled;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scroll = enabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoom = enabled;
    }

    public void setOverlookingGesturesEnabled(boolean enabled) {
        overlooking = enabled;
    }

    public boolean isScrollGesturesEnabled() {
        return scroll;
    }

    public boolean isZoomGesturesEnabled() {
        return zoom;
    }

    public boolean isDoubleClickZoomEnabled() {
        return doubleClickZoom;
    }

    public void setDoubleClickZoomEnabled(boolean enabled) {
        doubleClickZoom = enabled;
    }

    public boolean isTwoTouchClickZoomEnabled() {
        return twoTouchClickZoom;
    }

    public void setTwoTouchClickZoomEnabled(boolean enabled) {
        twoTouchClickZoom = enabled;
    }
}
