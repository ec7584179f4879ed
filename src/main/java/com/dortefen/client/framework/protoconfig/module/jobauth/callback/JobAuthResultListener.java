package com.dortefen.client.framework.protoconfig.module.jobauth.callback;

/**
 * 认证结果回调
 */
public interface JobAuthResultListener {
    void authResult(int certifyDataType, Object extra);
}
