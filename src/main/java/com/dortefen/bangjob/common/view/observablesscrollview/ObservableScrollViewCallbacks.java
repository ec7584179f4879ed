package com.dortefen.bangjob.common.view.observablesscrollview;

/**
 * 可观察滚动视图的回调。
 */
public interface ObservableScrollViewCallbacks {

    /**
     * @param scrollY     当前纵向滚动距离
     * @param firstScroll 本次拖动后的第一次回调
     * @param dragging    手指是否仍在拖动
     */
    void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging);

    void onDownMotionEvent();

    void onUpOrCancelMotionEvent(ScrollState scrollState);
}
