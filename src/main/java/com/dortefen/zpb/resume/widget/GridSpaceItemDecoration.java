package com.dortefen.zpb.resume.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格列表的间距：列之间 columnSpacing，行之间 rowSpacing，四周不留白。
 * spanCount 要与 GridLayoutManager 的列数一致。
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpanCount;
    private final int mColumnSpacing;
    private final int mRowSpacing;

    public GridSpaceItemDecoration(int spanCount, int columnSpacing, int rowSpacing) {
        mSpanCount = spanCount;
        mColumnSpacing = columnSpacing;
        mRowSpacing = rowSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0 || mSpanCount <= 0) {
            return;
        }
        int column = position % mSpanCount;
        // 每列分到相同的宽度：左边 column*s/n，右边 s-(column+1)*s/n
        outRect.left = column * mColumnSpacing / mSpanCount;
        outRect.right = mColumnSpacing - (column + 1) * mColumnSpacing / mSpanCount;
        if (position >= mSpanCount) {
            outRect.top = mRowSpacing;
        }
    }
}
