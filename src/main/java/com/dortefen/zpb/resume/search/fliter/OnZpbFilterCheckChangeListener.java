/*
 * Reports a label's selection change, by group and label index, for multi- and single-select
 * groups.
 */
package com.dortefen.zpb.resume.search.fliter;

import android.view.View;

public interface OnZpbFilterCheckChangeListener {
    void onCheckChange(int groupPosition,int position, View view, boolean isChecked);
    void onSingleCheckChange(int groupPosition,int position, View view, boolean isChecked);
}
