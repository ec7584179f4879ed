package com.dortefen.loginsdk.login.redirect;

import com.dortefen.loginsdk.external.Request;
import com.dortefen.loginsdk.model.PassportCommonBean;

/**
 * 跳转登录结果回调。
 */
public abstract class RedirectCallback {

    /**
     * 开始请求时回调。
     */
    public void onStart() {
        // 请求开始
    }

    /**
     * 返回码为 101 时回调。
     *
     * @param request 业务透传的请求
     */
    public void onRelogin(Request request) {
        // 默认空实现
    }

    /**
     * 登录失败。
     *
     * @param data    透传的原始返回
     * @param request 业务透传的请求
     */
    public void onFailure(PassportCommonBean data, Request request) {
        // 默认空实现
    }

    /**
     * 模块已释放或跳转地址无效。
     *
     * @param msg     错误描述
     * @param request 业务透传的请求
     */
    public void onError(String msg, Request request) {
        // 默认空实现
    }

    /**
     * 登录成功。
     *
     * @param data    透传的原始返回
     * @param request 业务透传的请求
     */
    public void onSuccess(PassportCommonBean data, Request request) {
        // 默认空实现
    }
}
