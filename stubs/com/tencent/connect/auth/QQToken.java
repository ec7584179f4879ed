// Stand-in for the QQ open SDK (sign-in): the signed-in user's token.
package com.tencent.connect.auth;

public class QQToken {
    private String accessToken;
    private String expiresIn;
    private String openId;

    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getOpenId() {
        return openId;
    }
}
