package com.dortefen.loginsdk.views;

import com.dortefen.loginsdk.external.IRegisterConfirmPresenter;
import com.dortefen.loginsdk.external.LoginClient;

/**
 * 确认注册：以登录结果中的 regtoken 注册并登录，结果经 LoginCallback.onLoginFinished 回调；取消则作废
 */
public class RegisterConfirmPresenter implements IRegisterConfirmPresenter {

    private String regToken;

    private RegisterConfirmPresenter(String regToken) {
        this.regToken = regToken;
    }

    public static IRegisterConfirmPresenter get(String regToken) {
        return new RegisterConfirmPresenter(regToken);
    }

    @Override
    public void confirm() {
        if (regToken != null) {
            LoginClient.requestRegisterConfirm(regToken, null);
            regToken = null;
        }
    }

    @Override
    public void cancel() {
        regToken = null;
    }
}
