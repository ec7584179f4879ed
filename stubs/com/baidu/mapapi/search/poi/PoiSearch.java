// Stand-in for the Baidu map SDK (a map service): no tiles are drawn; geocoding and suggestions answer from the backend stand-in's places, other searches "no result".
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.Answers;

public class PoiSearch {
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        final OnGetPoiSearchResultListener l = listener;
        if (l == null) return false;
        Answers.post(() -> l.onGetPoiResult(new PoiResult()));
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
