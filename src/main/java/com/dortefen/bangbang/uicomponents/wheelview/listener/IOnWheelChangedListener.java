package com.dortefen.bangbang.uicomponents.wheelview.listener;

import com.dortefen.bangbang.uicomponents.wheelview.IMWheelView;

/**
 * Called with the wheel's previous and new item indices.
 */
public interface IOnWheelChangedListener {
    void onChanged(IMWheelView wheel, int oldValue, int newValue);
}
