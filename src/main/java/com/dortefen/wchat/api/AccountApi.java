package com.dortefen.wchat.api;

/**
 * 账号api
 */
public interface AccountApi {
    boolean isLoggedIn();

    String getUserId();

    int getUserSource();

    String getDeviceId();

    /** 登出并断开连接 */
    void logout(Define.ErrorCb cb);
}
