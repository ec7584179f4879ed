package com.dortefen.client.framework.utils.exposure.calculator;

import android.widget.AbsListView;

import com.dortefen.client.framework.utils.exposure.scroll.ItemsPositionGetter;
import com.dortefen.client.framework.utils.exposure.scroll.ScrollDirectionDetector;

/**
 * 列表滚动时先判断方向，再交给子类计算进入/离开可见区域的项
 */
public abstract class BaseItemsVisibilityCalculator {
    protected final ItemsPositionGetter mPositionGetter;
    protected ScrollDirectionDetector.ScrollDirection mScrollDirection = ScrollDirectionDetector.ScrollDirection.DOWN;
    private final ScrollDirectionDetector mDirectionDetector = new ScrollDirectionDetector();

    public BaseItemsVisibilityCalculator(ItemsPositionGetter positionGetter) {
        mPositionGetter = positionGetter;
    }

    /**
     * @param scrollState 列表的滚动状态（AbsListView.OnScrollListener.SCROLL_STATE_*）
     */
    public void onScrolled(int scrollState) {
        ScrollDirectionDetector.ScrollDirection direction =
                mDirectionDetector.onDetectedListScroll(mPositionGetter, mPositionGetter.getFirstVisiblePosition());
        if (direction != null) {
            mScrollDirection = direction;
        }
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            onScrollStateIdle();
        } else {
            onStateTouchScroll(mPositionGetter);
        }
    }

    protected abstract void onStateTouchScroll(ItemsPositionGetter positionGetter);

    public abstract void onScrollStateIdle();
}
