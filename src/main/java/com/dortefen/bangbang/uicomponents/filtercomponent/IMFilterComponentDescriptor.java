package com.dortefen.bangbang.uicomponents.filtercomponent;

import com.dortefen.bangbang.uicomponents.filterentities.BaseFilterEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * What an {@link IMFilterComponent} shows: the options of each filter by filter name, in the
 * map's order, and the option already chosen for some filters.
 */
public class IMFilterComponentDescriptor<T> {

    private final Map<String, ArrayList<T>> mFilterDatas;
    private final Map<String, BaseFilterEntity> mHasChosenDataMap = new HashMap<>();

    public IMFilterComponentDescriptor(Map<String, ArrayList<T>> filterDatas) {
        mFilterDatas = filterDatas;
    }

    public Map<String, ArrayList<T>> getmFilterDatas() {
        return mFilterDatas;
    }

    public Map<String, BaseFilterEntity> getHasChosenDataMap() {
        return mHasChosenDataMap;
    }
}
