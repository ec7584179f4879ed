/*
 * Receives login-guide fetch events; every hook has an empty default, so subclasses override only
 * the ones they need.
 */
package com.dortefen.loginsdk.login.guide;

import com.dortefen.loginsdk.model.loginguide.LoginGuideResponseBean;

/**
 * 登录引导结果回调。
 */
public abstract class LoginGuideCallback {
    public void onStart() {}
    public void onSuccess(LoginGuideResponseBean data) {}
    public void onFailure(LoginGuideResponseBean data, String msg) {}
    public void onError(String msg) {}
}
