/*
 * Immutable pair of the login certificate and fast ticket that the decoder reads for the quick
 * login type.
 */
package com.dortefen.loginsdk.model.loginguide;

/**
 * 一键登录载荷。
 */
public final class LoginGuideQuickLoginPayload implements LoginGuidePayload {
    public final String loginCert;
    public final String fastTicket;

    public LoginGuideQuickLoginPayload(final String loginCert, final String fastTicket) {
        this.loginCert = loginCert;
        this.fastTicket = fastTicket;
    }
}
