/*
 * Abstract callback with empty default hooks for one-tap login outcomes, so a caller overrides
 * only the events it needs.
 */
package com.dortefen.loginsdk.login.fastlogin;

import com.dortefen.loginsdk.external.Request;
import com.dortefen.loginsdk.model.PassportCommonBean;

/**
 * 一键登录结果回调
 */
public abstract class FastLoginCallback {

    public void onLoginStart(Request request) {}

    public void onLoginFailed(PassportCommonBean bean, Request request) {}

    /**
     * 一键登录出错，一般为参数错误或者网络错误
     * @param msg 错误提示信息
     */
    public void onError(String msg, Request request) {}

    public void onLoginSuccess(PassportCommonBean bean, Request request) {}

    /**
     * 需要重试的失败
     * code: {@link FastLoginModule#CODE_RETRY_REQUIRED}
     */
    public void onRetryRequired(PassportCommonBean bean, Request request) {
        // A retry-required result falls through to onLoginFailed unless a subclass overrides this
        // hook.
        onLoginFailed(bean, request);
    }
}
