package com.dortefen.bangjob.job.authentication;

/**
 * 认证结果：code 为 ErrorCode 的 code，msg 为状态说明
 */
public interface AuthCallback {
    void onResult(int code, String msg);
}
