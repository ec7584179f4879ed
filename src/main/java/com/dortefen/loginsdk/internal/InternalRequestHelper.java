package com.dortefen.loginsdk.internal;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.dortefen.loginsdk.data.LoginConfig;
import com.dortefen.loginsdk.external.LoginClient;
import com.dortefen.loginsdk.external.Request;
import com.dortefen.loginsdk.model.LoginSDKBean;
import com.dortefen.loginsdk.model.PassportCommonBean;
import com.dortefen.loginsdk.model.UserCenter;
import com.dortefen.loginsdk.utils.ErrorCode;

public final class InternalRequestHelper {
    public static final String EXTRA_REQUEST = "com.dortefen:loginsdk:request";

    /** 页面结束前最近一次通行证结果，随失败通知带给业务方 */
    static PassportCommonBean lastResult;

    private InternalRequestHelper() {
    }

    public static void putRequest(Intent intent, Request request) {
        if (intent != null && request != null) {
            intent.putExtra(EXTRA_REQUEST, request.toBundle());
        }
    }

    public static Request getRequest(Intent intent) {
        if (intent == null) {
            return null;
        }
        return Request.fromBundle(intent.getBundleExtra(EXTRA_REQUEST));
    }

    public static void setLastResult(PassportCommonBean bean) {
        lastResult = bean;
    }

    private static LoginSDKBean take(Request request) {
        LoginSDKBean bean = LoginSDKBean.from(lastResult, request == null ? 0 : request.getOperate());
        lastResult = null;
        bean.setRequest(request);
        return bean;
    }

    public static void notifyLoginSuccess(Activity activity, String msg, Request request) {
        LoginSDKBean bean = take(request);
        UserCenter user = UserCenter.getUserInstance(LoginConfig.getContext());
        bean.setCode(0);
        bean.setPpu(user.getPpu());
        bean.setUserId(user.getUserId());
        bean.setUserName(user.getUserName());
        LoginClient.deliverLoginResult(true, TextUtils.isEmpty(msg) ? bean.getMsg() : msg, bean);
    }

    public static void notifyLoginFailed(String msg, Request request) {
        LoginSDKBean bean = take(request);
        LoginClient.deliverLoginResult(false, TextUtils.isEmpty(msg) ? bean.getMsg() : msg, bean);
    }

    public static void notifyLoginError(String msg, Request request) {
        LoginSDKBean bean = take(request);
        if (bean.getCode() == 0) {
            bean.setCode(ErrorCode.UNKNOWN);
        }
        LoginClient.deliverLoginResult(false, TextUtils.isEmpty(msg) ? bean.getMsg() : msg, bean);
    }

    /**
     * 第三方解绑结果，以 requestType 交给注册的 onLoginFinished 回调
     */
    public static void notifyUnbindResult(int requestType, boolean success, String third, PassportCommonBean bean) {
        LoginSDKBean sdkBean = LoginSDKBean.from(bean, requestType);
        LoginClient.deliverResult(success, TextUtils.isEmpty(sdkBean.getMsg()) ? third : sdkBean.getMsg(), sdkBean);
    }
}
