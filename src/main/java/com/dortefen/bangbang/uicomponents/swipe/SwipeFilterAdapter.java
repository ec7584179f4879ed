package com.dortefen.bangbang.uicomponents.swipe;

import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.List;

/**
 * Swipe adapter whose rows can be filtered by text: the filter matches each item's
 * toString() and hands the matches to updateListData; an empty text gives back all items.
 */
public abstract class SwipeFilterAdapter extends SwipeAdapter implements Filterable {

    private List mAllData = new ArrayList();

    protected void initFilterData(List data) {
        mAllData = data == null ? new ArrayList() : new ArrayList(data);
    }

    protected abstract void updateListData(List list);

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List result = new ArrayList();
                for (Object item : mAllData) {
                    if (constraint == null || constraint.length() == 0
                            || String.valueOf(item).contains(constraint)) {
                        result.add(item);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = result;
                results.count = result.size();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                updateListData((List) results.values);
            }
        };
    }
}
