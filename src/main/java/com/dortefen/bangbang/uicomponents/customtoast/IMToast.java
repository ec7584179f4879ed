package com.dortefen.bangbang.uicomponents.customtoast;

/**
 * 自定义 Toast 的显示与隐藏
 */
interface IMToast {

    void show();

    void hide();
}
