package com.dortefen.loginsdk.internal;

import com.dortefen.loginsdk.model.PassportCommonBean;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 登录流程中页面事件（网页关闭、转接手机号完成）的分发，回调在调用线程执行
 */
public final class LoginEventManager {
    private static final List<LoginEventCallback> CALLBACKS = new CopyOnWriteArrayList<>();

    private LoginEventManager() {
    }

    public static void addCallback(LoginEventCallback callback) {
        if (callback != null && !CALLBACKS.contains(callback)) {
            CALLBACKS.add(callback);
        }
    }

    public static void removeCallback(LoginEventCallback callback) {
        CALLBACKS.remove(callback);
    }

    public static void notifyWebPageClose(boolean success, String msg, PassportCommonBean data) {
        for (LoginEventCallback callback : CALLBACKS) {
            callback.onWebPageClose(success, msg, data);
        }
    }

    public static void notifyTransferTelFinished(boolean success, String msg, PassportCommonBean data) {
        for (LoginEventCallback callback : CALLBACKS) {
            callback.onTransferTelFinished(success, msg, data);
        }
    }
}
