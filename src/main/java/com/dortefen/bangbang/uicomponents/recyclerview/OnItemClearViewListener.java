package com.dortefen.bangbang.uicomponents.recyclerview;

/** 拖动结束后的回调 */
public interface OnItemClearViewListener{
    /**
     * Called after each drag ends, once the row view has been reset.
     */
    void clearView();
}
