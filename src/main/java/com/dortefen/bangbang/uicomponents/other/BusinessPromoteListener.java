package com.dortefen.bangbang.uicomponents.other;

/**
 * 推广弹窗中点击某个推广项
 */
public interface BusinessPromoteListener {
    void onItemClick(int position);
}
