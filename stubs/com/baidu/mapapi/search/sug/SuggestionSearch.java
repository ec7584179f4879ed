// Stand-in for the Baidu map SDK (a map service): no tiles are drawn; searches and geocoding answer "no result".
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.search.core.Answers;

public class SuggestionSearch {
    private OnGetSuggestionResultListener listener;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        final OnGetSuggestionResultListener l = listener;
        if (l == null) return false;
        Answers.post(() -> l.onGetSuggestionResult(new SuggestionResult()));
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
