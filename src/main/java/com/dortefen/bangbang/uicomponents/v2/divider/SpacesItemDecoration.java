package com.dortefen.bangbang.uicomponents.v2.divider;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Adds space on item sides according to orientation. Each item gets the full space on each side,
 * so two neighbours are 2 × space apart: space 8 gives a 16 gap and 8 at the edges.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int orientation;

    public SpacesItemDecoration(int space) {
        this.space = space;
        // -1 matches neither orientation, so all four sides get space.
        this.orientation = -1;
    }

    public SpacesItemDecoration(int space, int orientation) {
        this.space = space;
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Vertical sets only top and bottom; left and right are left as passed in.
        if (orientation == StaggeredGridLayoutManager.VERTICAL){
            outRect.top = space;
            outRect.bottom = space;
            return;
        }
        outRect.left = space;
        outRect.right = space;

        switch (orientation) {
            case StaggeredGridLayoutManager.HORIZONTAL:
                outRect.left = space;
                outRect.right = space;
                break;
            case StaggeredGridLayoutManager.VERTICAL:
                outRect.top = space;
                outRect.bottom = space;
                break;
            // Any other orientation value gets space on all four sides.
            default:
                outRect.left = space;
                outRect.right = space;
                outRect.top = space;
                outRect.bottom = space;
                break;
        }


    }
}
