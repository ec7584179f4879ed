/*
 * Feeds a list of strings to a wheel view. The item count is the list size, or zero when the list
 * is null, and each item's text is the string at that index, rendered by the base text adapter.
 */
package com.dortefen.bangjob.common.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dortefen.bangbang.uicomponents.wheelview.adapters.AbstractWheelTextAdapter;

import java.util.List;

public class IMWheelViewAdapter extends AbstractWheelTextAdapter {

    private List<String> mDataList;

    public IMWheelViewAdapter(Context context, List<String> dataList) {
        super(context);
        this.mDataList = dataList;
    }

    @Override
    public View getItem(int index, View cachedView, ViewGroup parent) {
        View view = super.getItem(index, cachedView, parent);

        return view;
    }
    @Override
    public int getItemsCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    protected CharSequence getItemText(int index) {
        return mDataList.get(index);
    }

    /**
     * Leaves the list null, so the wheel reports zero items.
     */
    protected IMWheelViewAdapter(Context context) {
        super(context);
    }

}
