package com.dortefen.dynamic.permission.view;

import com.dortefen.dynamic.permission.listener.RationalCallBack;

/**
 * Subclasses explain why the permission is needed, then call back to retry or cancel.
 */
public abstract class CustomRationaleView {
    /**
     * Show dialog when should show permission rational
     * @param rationalCallBack dialog callback.
     */
    public abstract void show(RationalCallBack rationalCallBack);
}
