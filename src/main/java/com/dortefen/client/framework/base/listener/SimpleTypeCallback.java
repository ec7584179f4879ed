package com.dortefen.client.framework.base.listener;

/**
 * 带结果码的成功/失败回调
 */
public interface SimpleTypeCallback {
    void onSuccess(int code, Object data);

    void onFailure(int code, Object data);
}
