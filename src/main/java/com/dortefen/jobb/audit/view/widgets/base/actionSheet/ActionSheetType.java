package com.dortefen.jobb.audit.view.widgets.base.actionSheet;

/**
 * ActionSheet的样式：Custom为调用方传入的自定义视图
 */
public enum ActionSheetType {
    Custom
}
