package com.dortefen.loginsdk.external;

import com.dortefen.loginsdk.model.LoginSDKBean;
import com.dortefen.loginsdk.model.VerifyMsgBean;

public class SimpleLoginCallback implements LoginCallback {

    @Override
    public void onLoginFinished(boolean isSuccess, String msg, LoginSDKBean loginSDKBean) {
    }

    @Override
    public void onLogin58Finished(boolean isSuccess, String msg, LoginSDKBean loginSDKBean) {
    }

    @Override
    public void onSMSCodeSendFinished(boolean isSuccess, String msg, VerifyMsgBean verifyMsgBean) {
    }

    @Override
    public void onSMSCodeSendFinished(boolean isSuccess, String msg, int codeWaitTime, String requestCode) {
    }

    @Override
    public void onCheckPPUFinished(boolean isSuccess, String msg, LoginSDKBean loginSDKBean) {
    }

    @Override
    public void onLogoutFinished(boolean isSuccess, String msg) {
    }

    @Override
    public void onBindPhoneFinished(boolean isSuccess, String msg) {
    }

    @Override
    public void onResetPasswordFinished(boolean isSuccess, String msg) {
    }

    @Override
    public void onOffAccountFinished(boolean isSuccess, String msg) {
    }

    @Override
    public void onDeleteAccountDataFinished(boolean isSuccess, String msg) {
    }
}
