package com.dortefen.bangbang.uicomponents.filtercomponent;

/**
 * 筛选栏中弹出的选择面板
 */
public interface ViewBaseAction {
    void hideMenu();

    void showMenu();
}
