/*
 * Holds the redirect URL the decoder reads for reset-password, uplink-SMS and WeChat login types.
 */
package com.dortefen.loginsdk.model.loginguide;

/**
 * 网页登录/重置密码等跳转类登录载荷。
 */
public final class LoginGuideWebRedirectPayload implements LoginGuidePayload {
    public final String redirectUrl;

    public LoginGuideWebRedirectPayload(final String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }
}
