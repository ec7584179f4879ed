package com.dortefen.bangbang.uicomponents.v2.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A short, non-scrolling list: one row per adapter position stacked vertically, for lists that
 * sit inside a scrolling page.
 */
public class ListItemView extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Rows of a {@link ListItemView}. updateAll rebuilds every row; updateView refreshes one.
     */
    public abstract static class ViewAdapter<T> {

        private ListItemView mHost;

        public abstract int getCount();

        public abstract T getItem(int position);

        public abstract View getView(int position, ViewGroup parent);

        public abstract void updateView(int position);

        public void updateAll() {
            if (mHost != null) {
                mHost.rebuild();
            }
        }

        /**
         * 该位置当前显示的行，未挂到列表上或越界时为 null
         */
        public View getUpdateView(int position) {
            return mHost == null ? null : mHost.getChildAt(position);
        }
    }

    private ViewAdapter<?> mAdapter;
    private OnItemClickListener mOnItemClickListener;

    public ListItemView(Context context) {
        this(context, null);
    }

    public ListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(ViewAdapter<?> adapter) {
        if (mAdapter != null) {
            mAdapter.mHost = null;
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.mHost = this;
        }
        rebuild();
    }

    public ViewAdapter<?> getAdapter() {
        return mAdapter;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    void rebuild() {
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            View row = mAdapter.getView(i, this);
            if (row == null) {
                continue;
            }
            final int position = i;
            if (!row.hasOnClickListeners()) {
                row.setOnClickListener(v -> {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position);
                    }
                });
            }
            addView(row);
        }
    }
}
