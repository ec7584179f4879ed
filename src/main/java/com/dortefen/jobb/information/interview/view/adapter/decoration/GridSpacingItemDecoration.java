/*
 * Spaces grid cells by adapter position and spanCount alone: spacing on each side shared with
 * another column, none on the outer left and right edges or above the first row, and spacing below
 * every row.
 */
package com.dortefen.jobb.information.interview.view.adapter.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * grid间距
     */
    private int spacing;

    /**
     * grid列数
     */
    private int spanCount;

    public GridSpacingItemDecoration(int spacing, int spanCount) {
        this.spacing = spacing;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);

        // spanCount must be above zero. With spanCount 3, position 4 lands in column 1 and gets
        // spacing on both left and right.
        int column = position % spanCount; // item column
        if (column == 0) {
            outRect.left = 0;
        } else {
            outRect.left = spacing;
        }

        if (column == spanCount - 1) {
            outRect.right = 0;
        } else {
            outRect.right = spacing;
        }

        //竖向布局，首行头部不需要留空
        if (position < spanCount) { // top edge
            outRect.top = 0;
        } else {
            outRect.top = spacing;
        }
        //竖向布局， 底部间距
        outRect.bottom = spacing;
    }
}
