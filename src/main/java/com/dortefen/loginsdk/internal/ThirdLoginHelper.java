package com.dortefen.loginsdk.internal;

import android.app.Activity;
import android.content.Intent;

import com.dortefen.loginsdk.external.Request;
import com.dortefen.loginsdk.thirdapi.ThirdManager;

/**
 * 无界面的第三方登录：授权并换取登录态，结果交给页面
 */
public class ThirdLoginHelper {

    public interface LoginCallback {
        void onLoginSuccess();

        /** 通行证拒绝（如未绑定账号） */
        void onLoginFailed();

        /** 授权未完成或请求失败 */
        void onLoginError();
    }

    private Activity activity;
    private LoginCallback callback;

    public ThirdLoginHelper(Activity activity) {
        this.activity = activity;
    }

    public void login(Request request, LoginCallback loginCallback) {
        callback = loginCallback;
        ThirdManager.getInstance().handleThirdRequest(activity, request, (success, bean) -> {
            LoginCallback cb = callback;
            if (cb == null) {
                return;
            }
            InternalRequestHelper.setLastResult(bean);
            if (success) {
                cb.onLoginSuccess();
            } else if (bean != null) {
                cb.onLoginFailed();
            } else {
                cb.onLoginError();
            }
        });
    }

    public void onResume() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ThirdManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    public void onDestroy() {
        callback = null;
        activity = null;
    }
}
