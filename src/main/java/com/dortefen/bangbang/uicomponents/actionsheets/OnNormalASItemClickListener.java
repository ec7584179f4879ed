package com.dortefen.bangbang.uicomponents.actionsheets;

/**
 * Called with the label of the row tapped in a {@link NormalActionSheet}.
 */
public interface OnNormalASItemClickListener {
    void onClick(String item);
}
