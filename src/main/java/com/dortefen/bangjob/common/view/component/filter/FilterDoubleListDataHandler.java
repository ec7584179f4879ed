/*
 * Finds the second-level list for a picked first-level item. It reads a public field named by
 * filterField (default "id") from the item by reflection, turns the value into a string, and looks
 * that key up in the second-level map. The last item and its result are kept for repeated lookups.
 */
package com.dortefen.bangjob.common.view.component.filter;

import com.dortefen.client.core.utils.StringUtils;

import java.lang.reflect.Field;
import java.util.List;

public class FilterDoubleListDataHandler<T> implements IFilterDoubleListDataHandler<T>{

    private T mFirstListSelectedData;
    private List<T> secondListdata;
    private String filterField;
    FilterDoubleListViewData listsData ;

    public FilterDoubleListDataHandler(){}

    public FilterDoubleListDataHandler( FilterDoubleListViewData listsData, String filterField){
        setListsData(listsData);
        setFilterField(filterField);
    }

    @Override
    public void setListsData(FilterDoubleListViewData data) {

        listsData = data;
        mFirstListSelectedData = null;
    }

    @Override
    public void setFilterField( String key) {
        filterField = key;
    }

    @Override
    public List<T> getSecondListData(T firstListSelectedData) {
        // Missing data at either level gives null before the cache is checked.
        if(listsData == null || listsData.getFirstListData() == null ||  listsData.getSecondDataList() == null){
            return  null;
        }
        // The same first item as the last call returns the cached list; setting new listsData clears
        // that cache.
        if(mFirstListSelectedData != null && mFirstListSelectedData.equals(firstListSelectedData)){
            return secondListdata;
        }

        // The item is recorded before the lookup, so a failed lookup is also cached as null for
        // that item.
        mFirstListSelectedData = firstListSelectedData;
         if(StringUtils.isNullOrEmpty(filterField)){
            filterField = "id";
         }
        try {
            // Example: with filterField "code" and an item whose public code is 101, the key is
            // "101" and the result is the map entry for "101". A missing or non-public field, a
            // null value, or a null item throws, and the result becomes null.
            Field field =  firstListSelectedData.getClass().getField(filterField);
            String key = field.get(firstListSelectedData).toString();
            secondListdata = (List<T>) listsData.getSecondDataList().get(key);
        }catch(Exception e){
            secondListdata = null;
        }


        return secondListdata;
    }

}
