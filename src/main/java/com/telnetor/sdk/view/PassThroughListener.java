package com.telnetor.sdk.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

/**
 * Hooks the first button inside each child added to the group to the group's checked listener
 * (giving it an id if it has none), and unhooks it when the child is removed.
 */
class PassThroughListener implements ViewGroup.OnHierarchyChangeListener {
    private final NestRadioGroup group;

    PassThroughListener(NestRadioGroup group) {
        this.group = group;
    }

    private static CompoundButton firstButton(View view) {
        if (view instanceof CompoundButton) {
            return (CompoundButton) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                CompoundButton button = firstButton(viewGroup.getChildAt(i));
                if (button != null) {
                    return button;
                }
            }
        }
        return null;
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        CompoundButton button = parent == group ? firstButton(child) : null;
        if (button != null) {
            if (button.getId() == View.NO_ID) {
                button.setId(View.generateViewId());
            }
            button.setOnCheckedChangeListener(group.innerCheckedListener);
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        CompoundButton button = parent == group ? firstButton(child) : null;
        if (button != null) {
            button.setOnCheckedChangeListener(null);
        }
    }
}
