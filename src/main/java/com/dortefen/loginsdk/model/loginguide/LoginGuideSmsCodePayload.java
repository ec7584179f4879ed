/*
 * Immutable login certificate and display mobile string that the decoder reads for the SMS code
 * login type.
 */
package com.dortefen.loginsdk.model.loginguide;

/**
 * 短信验证码登录载荷。
 */
public final class LoginGuideSmsCodePayload implements LoginGuidePayload {
    public final String loginCert;
    public final String showMobile;

    public LoginGuideSmsCodePayload(final String loginCert, final String showMobile) {
        this.loginCert = loginCert;
        this.showMobile = showMobile;
    }
}
