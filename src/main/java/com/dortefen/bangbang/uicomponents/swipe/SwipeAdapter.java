package com.dortefen.bangbang.uicomponents.swipe;

import android.widget.BaseAdapter;

/**
 * Adapter of a {@link SwipeMenuListView}: besides the rows it tells which kind of swipe menu
 * each row has.
 */
public abstract class SwipeAdapter extends BaseAdapter {

    /**
     * The menu type of the row, handed to the menu creator as {@link SwipeMenu#getViewType()}.
     */
    public int getItemMenuType(int position) {
        return 0;
    }

    public int getItemMenuCount() {
        return 1;
    }
}
