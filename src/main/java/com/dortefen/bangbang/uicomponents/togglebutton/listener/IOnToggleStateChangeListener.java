package com.dortefen.bangbang.uicomponents.togglebutton.listener;

import android.view.View;

/**
 * Reports the toggle view and its new state, true meaning on.
 */
public interface IOnToggleStateChangeListener {
    void onToggleStateChange(View toggleButtonView, boolean on);
}
