package com.dortefen.client.framework.utils.exposure.item;

import android.view.View;

/**
 * 列表中的一项：数据位置及其视图
 */
public class ListItemData {
    private int mIndexInAdapter = -1;
    private View mView;

    public ListItemData fillWithData(int indexInAdapter, View view) {
        mIndexInAdapter = indexInAdapter;
        mView = view;
        return this;
    }

    public int getIndex() {
        return mIndexInAdapter;
    }

    public View getView() {
        return mView;
    }

    public boolean isAvailable() {
        return mIndexInAdapter >= 0 && mView != null;
    }
}
