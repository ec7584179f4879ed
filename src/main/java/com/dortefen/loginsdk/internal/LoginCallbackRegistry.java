package com.dortefen.loginsdk.internal;

import com.dortefen.loginsdk.external.ILoginCallback;
import com.dortefen.loginsdk.model.PassportCommonBean;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 跨页面等待结果的回调，以 key 传给结果页，结果页按 key 取回并回调一次
 */
public final class LoginCallbackRegistry {
    private static final Map<String, ILoginCallback<PassportCommonBean>> CALLBACKS = new ConcurrentHashMap<>();

    private LoginCallbackRegistry() {
    }

    public static String register(ILoginCallback<PassportCommonBean> callback) {
        String key = UUID.randomUUID().toString();
        CALLBACKS.put(key, callback);
        return key;
    }

    public static void unregister(String key) {
        if (key != null) {
            CALLBACKS.remove(key);
        }
    }

    public static boolean notifyResult(String key, PassportCommonBean data) {
        ILoginCallback<PassportCommonBean> callback = key == null ? null : CALLBACKS.remove(key);
        if (callback == null) {
            return false;
        }
        callback.onResult(data);
        return true;
    }
}
