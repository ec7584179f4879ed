package com.dortefen.bangbang.uicomponents.wheelview.listener;

import com.dortefen.bangbang.uicomponents.wheelview.IMWheelView;

/**
 * Start and end of a drag on the wheel.
 */
public interface IOnWheelScrollListener {
    void onScrollingStarted(IMWheelView wheel);

    void onScrollingFinished(IMWheelView wheel);
}
