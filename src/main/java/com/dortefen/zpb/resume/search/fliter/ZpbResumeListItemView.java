package com.dortefen.zpb.resume.search.fliter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 竖排列出 adapter 的全部条目（不复用），适合条目不多的筛选面板。
 */
public class ZpbResumeListItemView extends LinearLayout {

    private ViewAdapter mAdapter;

    public ZpbResumeListItemView(Context context) {
        this(context, null);
    }

    public ZpbResumeListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(ViewAdapter adapter) {
        mAdapter = adapter;
        if (adapter != null) {
            adapter.mHost = this;
        }
        rebuild();
    }

    void rebuild() {
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            addView(mAdapter.getView(i, this));
        }
    }

    /**
     * 条目的数据与视图；updateAll 重建全部条目，getUpdateView 取已显示的条目视图。
     */
    public abstract static class ViewAdapter {

        private ZpbResumeListItemView mHost;

        public abstract int getCount();

        public abstract Object getItem(int position);

        public abstract View getView(int position, android.view.ViewGroup parent);

        public abstract void updateView(int position);

        public void updateAll() {
            if (mHost != null) {
                mHost.rebuild();
            }
        }

        public View getUpdateView(int position) {
            if (mHost == null || position < 0 || position >= mHost.getChildCount()) {
                return null;
            }
            return mHost.getChildAt(position);
        }
    }
}
