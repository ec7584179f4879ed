/*
 * Carries the data of a cascading filter: first-level items in a list, and second- and third-level
 * items in maps keyed by strings. FilterDoubleListDataHandler uses the string form of a
 * first-level item's filter field as the key into the second-level map.
 */
package com.dortefen.bangjob.common.view.component.filter;

import java.util.List;
import java.util.Map;

public class FilterDoubleListViewData<T>  {

    private List<T> firstListData;
    private Map<String, List<T> > secondDataList;
    private Map<String, List<T> > thirdDataList;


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


    public Map<String, List<T>> getThirdDataList() {
        return thirdDataList;
    }

    public void setThirdDataList(Map<String, List<T>> thirdDataList) {
        this.thirdDataList = thirdDataList;
    }
}
