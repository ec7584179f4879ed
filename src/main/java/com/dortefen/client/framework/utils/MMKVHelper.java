/*
 * Hands out MMKV stores opened in single-process mode with one shared encryption key. There is a
 * per-user store keyed by the numeric uid, a default store, and fixed stores for privacy and crash
 * data. getUserKV falls back to the default store, logging an error, whenever no positive uid is
 * available.
 */
package com.dortefen.client.framework.utils;

import com.tencent.mmkv.MMKV;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.framework.user.UserHelper;

public class MMKVHelper {
    public static final String DEFAULT_KV = "DEFAULT_KV";
    public static final String PRIVACY_NAME = "privacy_name";
    public static final String CRASH_NAME = "crash_name";
    public static final String CHAT_OTHER_USERINFO = "chat_other_userinfo";
    static String cryptKey = "<MMKV_CRYPT_KEY>";

    /**
     * @param isFromLoginPage true 且未登录时直接使用默认 KV
     */
    public static MMKV getUserKV(boolean isFromLoginPage) {
        // When called from the login page while logged out, the default store is returned before
        // any uid lookup. The no-argument overload skips this shortcut but reaches the same
        // default store, because uid is then 0.
        if (isFromLoginPage && !UserHelper.isLogin()) {
            return getDefaultKV();
        }
        // A logged-in user with uid 12345 gets the store with ID "12345". A uid of 0 or below is
        // treated as no user.
        long uid = UserHelper.isLogin() ? UserHelper.getUidLong() : 0;
        return uid > 0 ? getKV(String.valueOf(uid)) : getDefaultKV();
    }

    private static MMKV getDefaultKV() {
        Logger.e("MMKVHelper", "用户未登录 不能获取用户相关SP");
        return getKV();
    }

    public static MMKV getUserKV() {
        return getUserKV(false);
    }

    public static MMKV getKV() {
        return getKV(DEFAULT_KV);
    }

    public static MMKV getKV(String mmapId) {
        return MMKV.mmkvWithID(mmapId, MMKV.SINGLE_PROCESS_MODE, cryptKey);
    }

    public static MMKV getPrivacyKV() {
        return MMKV.mmkvWithID(PRIVACY_NAME, MMKV.SINGLE_PROCESS_MODE, cryptKey);
    }

    public static MMKV getCrashKV() {
        return MMKV.mmkvWithID(CRASH_NAME, MMKV.SINGLE_PROCESS_MODE, cryptKey);
    }
}
