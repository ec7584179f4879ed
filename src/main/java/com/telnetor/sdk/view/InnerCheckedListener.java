package com.telnetor.sdk.view;

import android.widget.CompoundButton;

/**
 * Listens on each button of the group: a button the user checks unchecks the one checked before
 * and becomes the group's checked id.
 */
class InnerCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final NestRadioGroup group;

    InnerCheckedListener(NestRadioGroup group) {
        this.group = group;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (group.checkingChild || !isChecked) {
            return;
        }
        group.checkingChild = true;
        if (group.checkedId != -1) {
            group.setChildChecked(group.checkedId, false);
        }
        group.checkingChild = false;
        group.check(buttonView.getId());
    }
}
