/*
 * Callback for a filter item's check-state change, addressed by group and child position, with a
 * separate single-selection variant.
 */
package com.dortefen.bangjob.common.view.component.filter;

import android.view.View;

public interface OnFilterCheckChangeListener {

    void onCheckChange(int groupPosition, int childPosition,
                       View view, boolean checked);

    void onSingleCheckChange(int groupPosition, int childPosition, View view, boolean checked);

}
