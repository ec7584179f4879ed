package com.dortefen.loginsdk.data.cache.account;

import android.content.Context;

import com.dortefen.loginsdk.data.LoginConfig;

/**
 * 记住最近一次输入的登录账号
 */
public final class LoginAccountRecorder {
    private static final String SP = "loginsdk_account";
    private static final String KEY = "last_account";

    private LoginAccountRecorder() {
    }

    public static void recordAccount(String account) {
        Context context = LoginConfig.getContext();
        if (context != null) {
            context.getSharedPreferences(SP, Context.MODE_PRIVATE).edit().putString(KEY, account).apply();
        }
    }

    public static String getAccount() {
        Context context = LoginConfig.getContext();
        return context == null ? "" : context.getSharedPreferences(SP, Context.MODE_PRIVATE).getString(KEY, "");
    }
}
