package com.dortefen.zpb.resume.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表项四周留白；可设置第一项上方不留白
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int mTopSpace;
    private final int mBottomSpace;
    private final int mLeftSpace;
    private final int mRightSpace;
    private boolean firstItemNeedSpace = true;

    public SpaceItemDecoration(int top, int bottom, int left, int right) {
        mTopSpace = top;
        mBottomSpace = bottom;
        mLeftSpace = left;
        mRightSpace = right;
    }

    public void setNeedFirstItemSpace(boolean need) {
        firstItemNeedSpace = need;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(mLeftSpace, mTopSpace, mRightSpace, mBottomSpace);
        if (!firstItemNeedSpace && parent.getChildAdapterPosition(view) == 0) {
            outRect.top = 0;
        }
    }
}
