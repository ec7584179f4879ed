package com.dortefen.client.framework.user.login.wuba.vo;

import com.google.gson.Gson;

/**
 * 登录 SDK 回调的埋点内容：是否成功、提示与错误码
 */
public class LoginSdkReport {
    private String isSuccess;
    private String msg;
    private String code;

    public LoginSdkReport setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
        return this;
    }

    public LoginSdkReport setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public LoginSdkReport setCode(String code) {
        this.code = code;
        return this;
    }

    public String toReprotStr() {
        return new Gson().toJson(this);
    }
}
