package com.dortefen.client.module.job.detail.view.dialog;

/**
 * 上架引导弹窗的按钮回调
 */
public interface OnButtonClickListener {
    void onClickPositive();

    void onClickCancel();
}
