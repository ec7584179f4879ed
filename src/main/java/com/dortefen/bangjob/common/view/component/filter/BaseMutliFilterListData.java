package com.dortefen.bangjob.common.view.component.filter;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter groups held in list order.
 */
public class BaseMutliFilterListData<T> implements IMutliFilterListData<T> {

    private final List<T> mData;

    public BaseMutliFilterListData(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
    }

    @Override
    public int getSize() {
        return mData.size();
    }

    @Override
    public T getData(int position) {
        if (position < 0 || position >= mData.size()) {
            return null;
        }
        return mData.get(position);
    }

    @Override
    public List<T> getAllData() {
        return mData;
    }
}
