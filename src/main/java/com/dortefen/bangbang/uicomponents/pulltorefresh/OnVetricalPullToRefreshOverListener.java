package com.dortefen.bangbang.uicomponents.pulltorefresh;

/**
 * 下拉超过设定距离时的回调
 */
public interface OnVetricalPullToRefreshOverListener {

    /**
     * 下拉距离超过起始距离
     */
    void onStartOver(int overdy);

    /**
     * 下拉距离达到最大距离
     */
    void onTouchMaxOver(int maxOverDy);
}
