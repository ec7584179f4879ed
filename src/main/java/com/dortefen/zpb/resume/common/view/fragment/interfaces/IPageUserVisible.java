/*
 * Contract for passing a page's visible or hidden flag to listeners registered through
 * addOnPageVisibleListener.
 */
package com.dortefen.zpb.resume.common.view.fragment.interfaces;

/**
 * 为了处理页面在被framgent覆盖的情况下，页面仍旧onResume,但是感觉上又不是onResume
 */
public interface IPageUserVisible {
    String TAG = "IPageUserVisible";

    void onPageUserVisible(boolean isVisible);

    void addOnPageVisibleListener(IPageUserVisible iPageUserVisible);
}
