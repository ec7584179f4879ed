/*
 * Gives every RecyclerView item the same padding on all four sides. It can also give the item at
 * adapter position 0 a top gap equal to the bottom gap, so the list opens with the same spacing
 * that separates items.
 */
package com.dortefen.bangjob.common.invite.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int mTopSpace;
    private int mRightSpace;
    private int mBottomSpace;
    private int mLeftSpace;
    private boolean firstItemNeedSpace = true;//第一个item是否需要空白距离

    /**
     * 分割线
     */
    public SpaceItemDecoration(int top, int right, int bottom, int left) {
        mTopSpace = top;
        mRightSpace = right;
        mBottomSpace = bottom;
        mLeftSpace = left;
    }

    /**
     * 设置第一个item是否需要有空白间隙
     */
    public void setNeedFirstItemSpace(boolean need) {
        // The flag is read on each getItemOffsets call, so it only affects items laid out after
        // the change.
        firstItemNeedSpace = need;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = mBottomSpace;
        outRect.left = mLeftSpace;
        outRect.top = mTopSpace;
        outRect.right = mRightSpace;

        //第一个item需要间隙时，上间隙使用下间隙的值
        if (firstItemNeedSpace && parent.getChildPosition(view) == 0) {
            // Example: top 0 and bottom 16 give item 0 a top gap of 16 and later items 0, so every
            // gap between items is 16.
            outRect.top = mBottomSpace;
        }
    }
}
