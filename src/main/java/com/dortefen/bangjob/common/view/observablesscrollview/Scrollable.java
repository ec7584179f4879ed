package com.dortefen.bangjob.common.view.observablesscrollview;

/**
 * 能报告纵向滚动距离并接收滚动回调的视图。
 */
public interface Scrollable {

    void setScrollViewCallbacks(ObservableScrollViewCallbacks listener);

    void scrollVerticallyTo(int y);

    int getCurrentScrollY();
}
