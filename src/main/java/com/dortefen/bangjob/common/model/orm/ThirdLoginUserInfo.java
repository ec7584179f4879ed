package com.dortefen.bangjob.common.model.orm;

/**
 * 第三方登录保存的账号记录；字段名即 JSON 的键（JsonUtils 读写）
 */
public class ThirdLoginUserInfo {

    private String username;
    private String md5;
    private String openid;
    private String password;
    private int type;
    private int industryValue;
    private boolean isAutoLogin;
    private long timestamp;
    private long expirein;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setIndustryValue(int industryValue) {
        this.industryValue = industryValue;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.isAutoLogin = autoLogin;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setExpirein(long expirein) {
        this.expirein = expirein;
    }
}
