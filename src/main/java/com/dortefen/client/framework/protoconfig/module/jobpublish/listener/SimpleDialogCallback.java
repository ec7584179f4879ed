package com.dortefen.client.framework.protoconfig.module.jobpublish.listener;

/**
 * 弹窗的显示及按钮点击回调
 */
public interface SimpleDialogCallback {
    void onShow();

    void onPositiveClk();

    void onNegativeClk();
}
