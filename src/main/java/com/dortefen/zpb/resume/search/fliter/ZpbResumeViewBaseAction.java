/*
 * Common contract for filter views that can show and hide a menu.
 */
package com.dortefen.zpb.resume.search.fliter;

/**
 * 筛选统一交互接口
 */

public interface ZpbResumeViewBaseAction {
    void showMenu();
    void hideMenu();
}
