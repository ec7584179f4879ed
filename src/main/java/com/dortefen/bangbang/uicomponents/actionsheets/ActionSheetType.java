package com.dortefen.bangbang.uicomponents.actionsheets;

/**
 * ActionSheet的样式：Custom为调用方传入的自定义视图，其余为内置的列表
 */
public enum ActionSheetType {
    Custom,
    SingleList,
    TwoList,
    MultipleChoice
}
