package com.dortefen.loginsdk.report;

import com.dortefen.loginsdk.actionlog.LoginActionLog;
import com.dortefen.loginsdk.data.LoginConfig;

/**
 * 按事件编号上报登录页的曝光与点击
 */
public final class LoginEventReporter {
    private LoginEventReporter() {
    }

    public static void report(long eventId) {
        LoginActionLog.writeClientLog(LoginConfig.getContext(), "loginevent", String.valueOf(eventId));
    }
}
