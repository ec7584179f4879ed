/*
 * Immutable input for RedirectHandler.handle, built with a Builder. It holds the URL to open, a
 * request returned unchanged in every callback, and a flag that makes the handler also listen for
 * the transfer-tel event.
 */
package com.dortefen.loginsdk.login.redirect;

import com.dortefen.loginsdk.external.Request;

/**
 * 跳转入参。
 * <p>
 * {@link #request} 会在回调时原样回传给业务方。
 */
public final class RedirectParams {

    private final String url;
    private final Request request;
    private final boolean finishOnSuccess;

    public String getUrl() {
        return url;
    }

    public Request getRequest() {
        return request;
    }

    public boolean isFinishOnSuccess() {
        return finishOnSuccess;
    }

    private RedirectParams(Builder builder) {
        this.url = builder.url;
        this.request = builder.request;
        this.finishOnSuccess = builder.finishOnSuccess;
    }

    public static final class Builder {
        private final String url;
        private Request request;
        private boolean finishOnSuccess;

        /**
         * The URL is not checked here; a null or empty URL makes handle report onError instead.
         */
        public Builder(String url) {
            this.url = url;
        }

        public Builder setRequest(Request request) {
            this.request = request;
            return this;
        }

        public Builder setFinishOnSuccess(boolean finishOnSuccess) {
            this.finishOnSuccess = finishOnSuccess;
            return this;
        }

        public RedirectParams build() {
            return new RedirectParams(this);
        }
    }
}
