package com.dortefen.bangbang.uicomponents.actionsheets;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a {@link ListActionSheet}; setDataArray replaces the rows and redraws the list.
 */
public abstract class BaseListActionSheetAdapter<T> extends BaseAdapter {

    protected List<T> mDataArray = new ArrayList<>();

    public void setDataArray(List<T> dataArray) {
        mDataArray = dataArray == null ? new ArrayList<>() : dataArray;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDataArray.size();
    }

    @Override
    public T getItem(int position) {
        return mDataArray.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
