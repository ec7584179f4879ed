package com.dortefen.client.module.number.NRPublish.view.widgets;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格列表：除第一列外左侧留间距，除第一行外上方留间距
 */
public class NRGridLeadingSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int spacing;

    public NRGridLeadingSpacingItemDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) {
            return;
        }
        outRect.left = position % spanCount == 0 ? 0 : spacing;
        outRect.top = position < spanCount ? 0 : spacing;
    }
}
