package com.dortefen.loginsdk.utils.state;

import android.content.Context;
import android.content.SharedPreferences;

import com.dortefen.loginsdk.data.LoginConfig;

/**
 * 当前登录是否来自第三方账号（QQ、微博），存于本地
 */
public final class ThirdLoginState {
    private static final String SP = "loginsdk_third_state";
    private static boolean qqLogin;
    private static boolean sinaLogin;
    private static boolean wechatLogin;

    private ThirdLoginState() {
    }

    private static SharedPreferences sp() {
        Context context = LoginConfig.getContext();
        return context == null ? null : context.getSharedPreferences(SP, Context.MODE_PRIVATE);
    }

    /**
     * 重新从本地读取
     */
    public static void refresh() {
        SharedPreferences sp = sp();
        if (sp != null) {
            qqLogin = sp.getBoolean("qq", false);
            sinaLogin = sp.getBoolean("sina", false);
            wechatLogin = sp.getBoolean("wechat", false);
        }
    }

    public static boolean isQQLogin() {
        return qqLogin;
    }

    public static boolean isSinaLogin() {
        return sinaLogin;
    }

    public static void setQQLogin(boolean login) {
        qqLogin = login;
        save();
    }

    public static void setSinaLogin(boolean login) {
        sinaLogin = login;
        save();
    }

    public static boolean isWechatLogin() {
        return wechatLogin;
    }

    public static void setWechatLogin(boolean login) {
        wechatLogin = login;
        save();
    }

    public static void clearLoginState() {
        qqLogin = false;
        sinaLogin = false;
        wechatLogin = false;
        save();
    }

    private static void save() {
        SharedPreferences sp = sp();
        if (sp != null) {
            sp.edit().putBoolean("qq", qqLogin).putBoolean("sina", sinaLogin).putBoolean("wechat", wechatLogin).apply();
        }
    }
}
