package com.dortefen.loginsdk.internal;

import com.dortefen.loginsdk.model.PassportCommonBean;

/**
 * 登录流程中页面事件的回调，按需覆写
 */
public abstract class LoginEventCallback {

    public void onLoginFinished(boolean isSuccess, String msg, PassportCommonBean passportCommonBean) {
    }

    public void onWebPageClose(boolean isSuccess, String msg, PassportCommonBean passportCommonBean) {
    }

    public void onJumpActivityBack(boolean isSuccess, String msg, PassportCommonBean passportCommonBean) {
    }

    public void onTransferTelFinished(boolean success, String msg, PassportCommonBean data) {
    }
}
