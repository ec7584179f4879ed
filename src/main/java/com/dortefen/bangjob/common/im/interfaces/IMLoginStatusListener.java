package com.dortefen.bangjob.common.im.interfaces;

/**
 * IM 登录状态
 */
public interface IMLoginStatusListener {

    void onLoginBefore();

    void onLoginSucceed();

    void onLogout(int code);
}
