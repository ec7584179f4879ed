package com.dortefen.bangbang.uicomponents.v2.layoutmanager;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out left to right, wrapping to new lines, up to maxLine lines; items that would
 * start a line past maxLine are not shown.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    private final int maxLine;

    public FlowLayoutManager(int maxLine) {
        this.maxLine = maxLine <= 0 ? Integer.MAX_VALUE : maxLine;
        setAutoMeasureEnabled(true);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int line = 1;
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            measureChildWithMargins(view, 0, 0);
            int w = getDecoratedMeasuredWidth(view);
            int h = getDecoratedMeasuredHeight(view);
            if (x > 0 && x + w > width) {
                line++;
                if (line > maxLine) {
                    recycler.recycleView(view);
                    break;
                }
                x = 0;
                y += lineHeight;
                lineHeight = 0;
            }
            addView(view);
            int left = getPaddingLeft() + x;
            int top = getPaddingTop() + y;
            layoutDecorated(view, left, top, left + w, top + h);
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
