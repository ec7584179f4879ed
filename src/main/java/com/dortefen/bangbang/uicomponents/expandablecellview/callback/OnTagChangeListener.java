package com.dortefen.bangbang.uicomponents.expandablecellview.callback;

/**
 * 标签变化回调：changeType 1 删除标签，2 点击标签
 */
public interface OnTagChangeListener<T> {
    int TYPE_DELETE = 1;
    int TYPE_CLICK = 2;

    void onTagChange(T tag, int changeType);
}
