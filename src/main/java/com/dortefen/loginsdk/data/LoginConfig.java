package com.dortefen.loginsdk.data;

import android.content.Context;

/**
 * 登录SDK的全局配置，由 LoginSdk.register 写入
 */
public final class LoginConfig {

    public static final String LOG_PAGE = "loginsdk";

    /**
     * 通行证服务地址；系统属性 loginsdk.passport.url 可改，默认指向本机
     */
    public static final String DEFAULT_PASSPORT_URL = "http://127.0.0.1:8710/passport";

    public static Context appContext;
    private static String passportUrl;
    private static boolean socialLoginEnabled = true;
    private static boolean privacyGranted;

    private LoginConfig() {
    }

    public static Context getContext() {
        return appContext;
    }

    public static String getPassportUrl() {
        if (passportUrl != null) {
            return passportUrl;
        }
        return System.getProperty("loginsdk.passport.url", DEFAULT_PASSPORT_URL);
    }

    public static void setPassportUrl(String url) {
        passportUrl = url;
    }

    public static boolean isSocialLoginEnabled() {
        return socialLoginEnabled;
    }

    public static void setSocialLoginEnabled(boolean enabled) {
        socialLoginEnabled = enabled;
    }

    public static boolean isPrivacyGranted() {
        return privacyGranted;
    }

    public static void setPrivacyGranted(boolean granted) {
        privacyGranted = granted;
    }
}
