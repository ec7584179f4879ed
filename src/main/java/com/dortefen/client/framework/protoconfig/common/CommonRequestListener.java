package com.dortefen.client.framework.protoconfig.common;

/**
 * 通用请求/操作结果回调
 */
public interface CommonRequestListener {

    void onSuccess(Object object);

    void onFailure();
}
