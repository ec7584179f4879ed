package com.dortefen.loginsdk.thirdapi.qqauth;

import com.dortefen.loginsdk.external.LoginSdk;

public final class QQAuthClient {
    private QQAuthClient() {
    }

    public static IQQAuth get() {
        LoginSdk.LoginConfig config = LoginSdk.getConfig();
        return config == null ? null : config.getQQAuth();
    }

    public static boolean isInject() {
        return get() != null;
    }
}
