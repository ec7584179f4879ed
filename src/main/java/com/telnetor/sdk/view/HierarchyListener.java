package com.telnetor.sdk.view;

import android.view.View;
import android.view.ViewGroup;

/**
 * The group's own hierarchy listener: hooks the buttons first, then passes the change on to the
 * listener set through setOnHierarchyChangeListener.
 */
class HierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    private final NestRadioGroup group;
    ViewGroup.OnHierarchyChangeListener listener;

    HierarchyListener(NestRadioGroup group) {
        this.group = group;
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        group.passThroughListener.onChildViewAdded(parent, child);
        if (listener != null) {
            listener.onChildViewAdded(parent, child);
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        group.passThroughListener.onChildViewRemoved(parent, child);
        if (listener != null) {
            listener.onChildViewRemoved(parent, child);
        }
    }
}
