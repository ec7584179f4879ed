package com.dortefen.loginsdk.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 登录SDK的本地开关存储
 */
public final class LoginSettingsStore {
    private static final String SP_NAME = "loginsdk_settings";

    private LoginSettingsStore() {
    }

    private static SharedPreferences sp() {
        Context context = LoginConfig.appContext;
        return context == null ? null : context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        SharedPreferences sp = sp();
        return sp == null ? defValue : sp.getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        SharedPreferences sp = sp();
        if (sp != null) {
            sp.edit().putBoolean(key, value).apply();
        }
    }
}
