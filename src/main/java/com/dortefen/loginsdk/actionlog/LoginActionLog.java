package com.dortefen.loginsdk.actionlog;

import android.content.Context;

import com.dortefen.loginsdk.external.ILoginAction;
import com.dortefen.loginsdk.external.LoginSdk;
import com.dortefen.loginsdk.log.LOGGER;

/**
 * 登录页行为日志，交给宿主注入的 ILoginAction
 */
public final class LoginActionLog {
    private LoginActionLog() {
    }

    public static void writeClientLog(Context context, String page, String action, String... params) {
        LOGGER.d("LoginActionLog", page + "/" + action);
        LoginSdk.LoginConfig config = LoginSdk.getConfig();
        ILoginAction loginAction = config == null ? null : config.getLoginAction();
        if (loginAction != null) {
            loginAction.writeActionLog(page, action, params);
        }
    }
}
