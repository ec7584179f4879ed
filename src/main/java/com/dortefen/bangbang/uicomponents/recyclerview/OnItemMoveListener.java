package com.dortefen.bangbang.uicomponents.recyclerview;

/**
 * 数据交换回调
 */
public interface OnItemMoveListener {

    /**
     * Both are adapter positions; return true only if the data was moved.
     */
    boolean onItemMove(int fromPosition, int toPosition);
}
