package com.dortefen.loginsdk.model;

import java.io.Serializable;

/**
 * 推荐登录的账号：展示脱敏的用户名，以 loginCert 代替用户名登录
 */
public class SuggestAccountBean implements Serializable {
    private String maskUserName;
    private String loginCert;

    public String getMaskUserName() {
        return maskUserName;
    }

    public void setMaskUserName(String maskUserName) {
        this.maskUserName = maskUserName;
    }

    public String getLoginCert() {
        return loginCert;
    }

    public void setLoginCert(String loginCert) {
        this.loginCert = loginCert;
    }
}
