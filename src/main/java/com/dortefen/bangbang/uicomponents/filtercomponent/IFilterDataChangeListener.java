package com.dortefen.bangbang.uicomponents.filtercomponent;

import java.util.Map;

/**
 * Called when the filter bar's choices change, with the chosen entity of each filter by name.
 */
public interface IFilterDataChangeListener {
    void onFilterDataChange(Map<String, Object> filterData);
}
