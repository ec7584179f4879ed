package com.dortefen.loginsdk.report;

import com.dortefen.loginsdk.actionlog.LoginActionLog;
import com.dortefen.loginsdk.data.LoginConfig;

/**
 * 登录前协议弹层的曝光、同意、拒绝与校验上报；isFullPage 区分整页登录与弹层登录
 */
public final class PrivacyDialogAbility {
    private PrivacyDialogAbility() {
    }

    public static void showPrivacyDialog(boolean isFullPage, String loginType) {
        write("show", isFullPage, loginType);
    }

    public static void agreePrivacyDialog(boolean isFullPage, String loginType) {
        write("agree", isFullPage, loginType);
    }

    public static void refusePrivacyDialog(boolean isFullPage, String loginType) {
        write("refuse", isFullPage, loginType);
    }

    public static void checkPrivacyDialog(boolean isFullPage, String loginType) {
        write("check", isFullPage, loginType);
    }

    private static void write(String action, boolean isFullPage, String loginType) {
        LoginActionLog.writeClientLog(LoginConfig.getContext(), "privacydialog", action,
                isFullPage ? "page" : "dialog", loginType);
    }
}
