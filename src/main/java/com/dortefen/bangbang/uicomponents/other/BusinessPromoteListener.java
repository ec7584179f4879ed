package com.dortefen.bangbang.uicomponents.other;

/**
 * 商机推广弹窗的点击回调
 */
public interface BusinessPromoteListener {
    void onItemClick(int position);

    void onCloseClick();
}
