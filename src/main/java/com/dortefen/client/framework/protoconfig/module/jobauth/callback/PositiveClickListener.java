package com.dortefen.client.framework.protoconfig.module.jobauth.callback;

/**
 * 认证引导弹框的按钮回调
 */
public interface PositiveClickListener {
    void onClickPositive();

    void onClickCancel();
}
