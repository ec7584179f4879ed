package com.dortefen.client.module.job.detail.view.dialog;

/**
 * 弹窗选项点击与关闭回调
 */
public interface DialogItemListener<T> {
    void onItemClick(T itemVo, int pos);

    void onDismiss(boolean isCancel);
}
