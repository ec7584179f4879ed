package com.dortefen.loginsdk.thirdapi.wxauth;

import com.dortefen.loginsdk.external.LoginSdk;

public final class WXAuth {
    private WXAuth() {
    }

    public static IWXAuth get() {
        LoginSdk.LoginConfig config = LoginSdk.getConfig();
        return config == null ? null : config.getWxAuth();
    }

    public static boolean isInject() {
        return get() != null;
    }
}
