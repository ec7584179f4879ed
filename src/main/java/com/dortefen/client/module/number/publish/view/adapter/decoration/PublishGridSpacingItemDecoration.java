package com.dortefen.client.module.number.publish.view.adapter.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PublishGridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    private int spanCount;

    public PublishGridSpacingItemDecoration(int spacing, int spanCount) {
        this.spacing = spacing;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);

        // The column is derived from the adapter position, so every item must span exactly one
        // column and spanCount must be above 0. Example: spanCount 3, pos 4 gives column 1, with
        // an equal share of the spacing on both sides.
        int column = pos % spanCount;
        outRect.left = column * 2 * spacing / spanCount;
        outRect.right = 2 * spacing - (column + 1) * 2 * spacing / spanCount;

        // Only the first row gets no top offset. Two neighbouring columns are separated by
        // 2×spacing, one side from each item.
        if (pos < spanCount) {
            outRect.top = 0;
        } else {
            outRect.top = spacing;
        }
        outRect.bottom=spacing;

    }

}
