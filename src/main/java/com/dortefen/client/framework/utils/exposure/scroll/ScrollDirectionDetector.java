package com.dortefen.client.framework.utils.exposure.scroll;

import android.view.View;

/**
 * 由第一个可见项的位置及其顶部的移动判断滑动方向：UP 为列表内容下移（看上面的项），DOWN 为上移
 */
public class ScrollDirectionDetector {

    public enum ScrollDirection {
        UP, DOWN
    }

    private int mOldTop;
    private int mOldFirstVisibleItem = -1;
    private ScrollDirection mScrollDirection;

    public ScrollDirection onDetectedListScroll(ItemsPositionGetter positionGetter, int firstVisibleItem) {
        View view = positionGetter.getChildAt(0);
        int top = view == null ? 0 : view.getTop();
        if (mOldFirstVisibleItem != -1) {
            if (firstVisibleItem == mOldFirstVisibleItem) {
                if (top > mOldTop) {
                    mScrollDirection = ScrollDirection.UP;
                } else if (top < mOldTop) {
                    mScrollDirection = ScrollDirection.DOWN;
                }
            } else {
                mScrollDirection = firstVisibleItem < mOldFirstVisibleItem ? ScrollDirection.UP : ScrollDirection.DOWN;
            }
        }
        mOldTop = top;
        mOldFirstVisibleItem = firstVisibleItem;
        return mScrollDirection;
    }
}
