package com.dortefen.bangbang.uicomponents.pulltorefresh;

/**
 * 惯性滑动越过顶部时露出一点头部再弹回；手指拖动由 PullToRefreshBase 自己处理
 */
final class OverscrollHelper {

    private OverscrollHelper() {
    }

    static void overScrollBy(PullToRefreshBase<?> view, int deltaX, int scrollX, int deltaY, int scrollY,
                             boolean isTouchEvent) {
        if (isTouchEvent || view.isRefreshing() || !view.getMode().showHeaderLoadingLayout()
                || !view.getMode().permitsPullToRefresh()) {
            return;
        }
        int newScrollY = scrollY + deltaY;
        if (newScrollY < 0) {
            view.setHeaderScroll(Math.round(newScrollY / PullToRefreshBase.FRICTION));
            view.smoothScrollTo(0);
        }
    }
}
