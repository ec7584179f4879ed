package com.dortefen.jobb.information.view.widgets;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 横向列表首尾留白：第一项左边、第count项右边各留space
 */
public class SpacesItemWithCountDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int count;

    public SpacesItemWithCountDecoration(int space, int count) {
        this.space = space;
        this.count = count;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == 0) {
            outRect.left = space;
        }
        if (position == count - 1) {
            outRect.right = space;
        }
    }
}
