package com.dortefen.client.framework.user.login.wuba.vo;

/**
 * 登录过的账号：账号名与头像
 */
public class UserLoginHis {
    private String account;
    private String avatar;

    public UserLoginHis(String account, String avatar) {
        this.account = account;
        this.avatar = avatar;
    }

    public String getAccount() {
        return account;
    }

    public String getAvatar() {
        return avatar;
    }
}
