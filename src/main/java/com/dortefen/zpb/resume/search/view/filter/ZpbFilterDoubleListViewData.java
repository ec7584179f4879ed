/*
 * Plain holder for the two-level data: the first-level items and a map from a first-level item's
 * key string to its second-level items.
 */
package com.dortefen.zpb.resume.search.view.filter;

import java.util.List;
import java.util.Map;

public class ZpbFilterDoubleListViewData<T> {
    private List<T> firstListData;
    /**
     * Keyed by the string form of the filter-field value.
     */
    private Map<String, List<T>> secondDataList;

    public List<T> getFirstListData() {
        return firstListData;
    }

    public void setFirstListData(List<T> firstListData) {
        this.firstListData = firstListData;
    }

    public Map<String, List<T>> getSecondDataList() {
        return secondDataList;
    }

    public void setSecondDataList(Map<String, List<T>> secondDataList) {
        this.secondDataList = secondDataList;
    }
}
