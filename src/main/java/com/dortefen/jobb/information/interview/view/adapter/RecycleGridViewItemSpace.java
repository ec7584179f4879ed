/*
 * Item decoration that gives each grid cell half of `space` on its left and right, and a
 * `vertical` gap below.
 */
package com.dortefen.jobb.information.interview.view.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class RecycleGridViewItemSpace extends RecyclerView.ItemDecoration {

    private int space;
    private int column;

    private int vertical;

    public RecycleGridViewItemSpace(int column, int space, int vertical) {
        this.space = space;
        this.column = column;
        this.vertical = vertical;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Two neighbouring cells together form a gap of `space`. For example, `space` 10 gives 5 +
        // 5. Integer division drops odd pixels, so 7 gives 3 + 3 = 6.
        outRect.left = space / 2;
        outRect.right = space / 2;
        outRect.bottom = vertical;
    }
}
