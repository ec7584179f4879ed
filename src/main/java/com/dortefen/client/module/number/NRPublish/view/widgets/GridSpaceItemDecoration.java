package com.dortefen.client.module.number.NRPublish.view.widgets;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格列表的列间距和行间距，四周不留边
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int columnSpacing;
    private final int rowSpacing;

    public GridSpaceItemDecoration(int spanCount, int columnSpacing, int rowSpacing) {
        this.spanCount = spanCount;
        this.columnSpacing = columnSpacing;
        this.rowSpacing = rowSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        outRect.left = column * columnSpacing / spanCount;
        outRect.right = columnSpacing - (column + 1) * columnSpacing / spanCount;
        if (position >= spanCount) {
            outRect.top = rowSpacing;
        }
    }
}
