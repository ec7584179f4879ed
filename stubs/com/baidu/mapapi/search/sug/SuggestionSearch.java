// Stand-in for the Baidu map SDK (a map service): no tiles are drawn; geocoding and suggestions answer from the backend stand-in's places, other searches "no result".
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.search.core.Answers;
import com.baidu.mapapi.search.core.SearchResult;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

public class SuggestionSearch {
    private OnGetSuggestionResultListener listener;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    /** the places of the city whose name or address holds the keyword */
    public boolean requestSuggestion(SuggestionSearchOption option) {
        if (listener == null) return false;
        Answers.places(found -> {
            SuggestionResult r = new SuggestionResult();
            if (found instanceof JSONArray && ((JSONArray) found).length() > 0) {
                r.error = SearchResult.ERRORNO.NO_ERROR;
                r.suggestions = new ArrayList<>();
                for (int i = 0; i < ((JSONArray) found).length(); i++) {
                    JSONObject place = ((JSONArray) found).optJSONObject(i);
                    SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
                    info.key = place.optString("name");
                    info.city = place.optString("city");
                    info.address = place.optString("address");
                    info.pt = Answers.at(place.optJSONObject("location"));
                    r.suggestions.add(info);
                }
            }
            OnGetSuggestionResultListener l = listener;
            if (l != null) l.onGetSuggestionResult(r);
        }, "/zcm/ajax/address/search", "region", option.city, "query", option.keyword);
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
