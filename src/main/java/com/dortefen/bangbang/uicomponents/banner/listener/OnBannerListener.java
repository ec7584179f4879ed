package com.dortefen.bangbang.uicomponents.banner.listener;

/**
 * Called with the tapped page's data and position.
 */
public interface OnBannerListener<T> {
    void OnBannerClick(T data, int position);
}
