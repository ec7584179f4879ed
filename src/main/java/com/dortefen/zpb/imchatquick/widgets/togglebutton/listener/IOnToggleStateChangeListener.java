/*
 * Callback that receives the toggled view and its new on/off state.
 */
package com.dortefen.zpb.imchatquick.widgets.togglebutton.listener;

import android.view.View;

/**
 * 功能描述:ToggleButton状态的改变监听器
 */
public interface IOnToggleStateChangeListener {

    void onToggleStateChange(View toggleButtonView, boolean on);
}
