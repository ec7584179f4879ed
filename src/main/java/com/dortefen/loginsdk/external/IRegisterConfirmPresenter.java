package com.dortefen.loginsdk.external;

/**
 * 登录返回 291（账号不存在）时，由用户确认是否注册新账号
 */
public interface IRegisterConfirmPresenter {

    void confirm();

    void cancel();
}
