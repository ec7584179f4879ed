// Stand-in for the Baidu map SDK (a map service): no tiles are drawn; geocoding and suggestions answer from the backend stand-in's places, other searches "no result".
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class SuggestionResult extends SearchResult {
    List<SuggestionInfo> suggestions;

    public List<SuggestionInfo> getAllSuggestions() {
        return suggestions;
    }

    public static class SuggestionInfo {
        public String key;
        public String city;
        public String address;
        public LatLng pt;

        public String getKey() {
            return key;
        }
    }
}
