package com.dortefen.bangbang.uicomponents.other;

import androidx.fragment.app.Fragment;

public interface IActionSheetListener {

    /** isCancel 为 true 表示点了取消或点外部关闭 */
    void onDismiss(Fragment actionSheet, boolean isCancel);

    void onOtherButtonClick(Fragment actionSheet, int index);
}
