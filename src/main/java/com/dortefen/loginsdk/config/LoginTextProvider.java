package com.dortefen.loginsdk.config;

import com.dortefen.loginsdk.R;
import com.dortefen.loginsdk.data.LoginConfig;

import com.dortefen.loginsdk.model.password.CompositeRule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 登录页可配置的文案与开关，未配置的取默认值
 */
public final class LoginTextProvider {
    private static final Map<String, Object> TEXTS = new HashMap<>();
    private static List<CompositeRule> passwordRules = new ArrayList<>();

    private LoginTextProvider() {
    }

    public static synchronized CharSequence getText(String key) {
        Object value = TEXTS.get(key);
        if (value == null && "UserNameLoginBtn".equals(key) && LoginConfig.getContext() != null) {
            return LoginConfig.getContext().getString(R.string.loginsdk_account_login_btn);
        }
        return value == null ? "" : value.toString();
    }

    public static synchronized String getString(String key) {
        Object value = TEXTS.get(key);
        return value == null ? "" : value.toString();
    }

    public static synchronized boolean getBoolean(String key) {
        Object value = TEXTS.get(key);
        return value instanceof Boolean && (Boolean) value;
    }

    public static synchronized void setPasswordRules(List<CompositeRule> rules) {
        passwordRules = rules == null ? new ArrayList<>() : new ArrayList<>(rules);
    }

    public static synchronized List<CompositeRule> getPasswordRules() {
        return new ArrayList<>(passwordRules);
    }
}
