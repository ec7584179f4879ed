/*
 * Looks up the second-level list for a first-level item by reading one of the item's public fields
 * by reflection and using the value's string form as a key into the data's map. The last lookup is
 * cached, so repeated requests for an equal item skip the reflection until new data is set.
 */
package com.dortefen.zpb.resume.search.view.filter;

import android.text.TextUtils;

import java.lang.reflect.Field;
import java.util.List;

public class ZpbFilterDoubleListDataHandler<T> implements IZpbFilterDoubleListDataHandler<T> {

    ZpbFilterDoubleListViewData listsData;
    private String filterField;
    private List<T> secondListdata;
    private T mFirstListSelectedData;

    public ZpbFilterDoubleListDataHandler() {

    }

    public ZpbFilterDoubleListDataHandler(ZpbFilterDoubleListViewData data, String filterField) {
        setListsData(data);
        setFilterField(filterField);
    }

    @Override
    public void setListsData(ZpbFilterDoubleListViewData listsData) {
        this.listsData = listsData;
        // Drops the cache so lookups run against the new data.
        mFirstListSelectedData = null;
    }

    @Override
    public void setFilterField(String filterField) {
        this.filterField = filterField;
    }

    @Override
    public List<T> getSecondListData(T firstListSelectedData) {

        if (listsData != null && listsData.getFirstListData() != null
                && listsData.getSecondDataList() != null) {
            // Cache hits rely on equals of the item type.
            if (mFirstListSelectedData != null && mFirstListSelectedData
                    .equals(firstListSelectedData)) {
                return secondListdata;
            }

            mFirstListSelectedData = firstListSelectedData;
            if (TextUtils.isEmpty(filterField)) {
                filterField = "id";
            }

            // The second-level list is keyed by the value of the first-level item's filter field
            try {
                Field field = firstListSelectedData.getClass().getField(filterField);
                Object obj = field.get(firstListSelectedData);
                // Map keys are strings, so an item whose field holds 12 maps to key "12"; a null
                // item, a missing field or a null value throws and yields null.
                String id = obj.toString();
                secondListdata = (List<T>) listsData.getSecondDataList().get(id);
            } catch (Exception e) {
                secondListdata = null;
            }

            return secondListdata;
        }
        return null;
    }

}
