/*
 * Immutable input for a one-tap login, built through Builder: cert and ticket are required
 * constructor arguments, while a base Request and an extras Bundle are optional.
 */
package com.dortefen.loginsdk.login.fastlogin;

import android.os.Bundle;

import com.dortefen.loginsdk.external.Request;

/**
 * 一键登录参数
 */
public final class FastLoginParams {
    private final String loginCert;
    private final String ticket;
    private final Request request;
    private final Bundle extras;

    private FastLoginParams(Builder builder){
        loginCert = builder.loginCert;
        ticket = builder.ticket;
        request = builder.request;
        extras = builder.extras;
    }

    /**
     * Builds a new Request with operate 49 whose extra bundle merges the base request's params and
     * then the extras. On duplicate keys the extras win because putAll overwrites, so params {a=1}
     * with extras {a=2} gives a=2. Cert and ticket are not put into the bundle.
     */
    public Request buildRequest(){
        Bundle bundle = new Bundle();
        if (request != null && request.getParams() != null) {
            bundle.putAll(request.getParams());
        }
        if (extras != null) {
            bundle.putAll(extras);
        }
        return new Request.Builder().setOperate(49).setExtra(bundle).create();
    }

    public String getTicket() {
        return ticket;
    }

    public String getLoginCert() {
        return loginCert;
    }

    /**
     * Returns the base request as given, not the one that buildRequest produces.
     */
    public Request getRequest() {
        return request;
    }

    public static final class Builder{
        private final String loginCert;
        private final String ticket;
        private Request request;
        private Bundle extras;

        public Builder(final String loginCert,final String ticket){
            this.loginCert = loginCert;
            this.ticket = ticket;
        }

        public Builder setRequest(Request request) {
            this.request = request;
            return this;
        }

        public Builder setExtras(Bundle extras) {
            this.extras = extras;
            return this;
        }

        public FastLoginParams build(){
            return new FastLoginParams(this);
        }
    }
}
