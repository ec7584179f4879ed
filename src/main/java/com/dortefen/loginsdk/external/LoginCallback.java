package com.dortefen.loginsdk.external;

import com.dortefen.loginsdk.model.LoginSDKBean;
import com.dortefen.loginsdk.model.VerifyMsgBean;

/**
 * 登录SDK结果回调，经 LoginClient.register 注册，在主线程回调
 */
public interface LoginCallback {

    void onLoginFinished(boolean isSuccess, String msg, LoginSDKBean loginSDKBean);

    void onLogin58Finished(boolean isSuccess, String msg, LoginSDKBean loginSDKBean);

    void onSMSCodeSendFinished(boolean isSuccess, String msg, VerifyMsgBean verifyMsgBean);

    void onSMSCodeSendFinished(boolean isSuccess, String msg, int codeWaitTime, String requestCode);

    void onCheckPPUFinished(boolean isSuccess, String msg, LoginSDKBean loginSDKBean);

    void onLogoutFinished(boolean isSuccess, String msg);

    void onBindPhoneFinished(boolean isSuccess, String msg);

    void onResetPasswordFinished(boolean isSuccess, String msg);

    void onOffAccountFinished(boolean isSuccess, String msg);

    void onDeleteAccountDataFinished(boolean isSuccess, String msg);
}
