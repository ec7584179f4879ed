/*
 * Stores a single User as a JSON string under one MMKV key, so the logged-in user can be read back
 * after the process is killed; saving and loading go through User.toJson and User.fromJson.
 */
package com.dortefen.client.framework.user;

import android.text.TextUtils;

import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.framework.utils.MMKVHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户的缓存中心
 * 用户登录缓存中心，进程被杀了可以立即恢复
 */
public final class UserLocalCache {

    private static final String KEY_USER_LAST_INFO = "client_framework_key_user_last_info";


    public static void clearCache() {
        // Clearing writes an empty string, which getCacheUser treats as no cached user.
        MMKVHelper.getKV().encode(KEY_USER_LAST_INFO, "");
    }

    public static void saveCacheUser(User newUser) {
        if (newUser == null) {
            Logger.td("user", "UserLocalCache.save 确定user不能为空");
            return;
        }
        MMKVHelper.getKV().encode(KEY_USER_LAST_INFO, User.toJson(newUser).toString());

    }

    public static User getCacheUser() {
        // Returns null when the value is missing or empty, or when it is not valid JSON.
        String userInfo = MMKVHelper.getKV().decodeString(KEY_USER_LAST_INFO);
        if (!TextUtils.isEmpty(userInfo)) {
            try {
                JSONObject object = new JSONObject(userInfo);
                return User.fromJson(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static Object getZPInfoCache(long uid, int gid) {
        User cacheUser = getCacheUser();
        if (cacheUser == null) {
            return null;
        }
        // The group's info is returned only when both the uid and the group id match; for example,
        // uid 42 with gid 1 against a cached 42/2 gives null.
        if (uid == cacheUser.getUid() && gid == cacheUser.getGroup().getId()) {
            return cacheUser.getGroup().getZcmInfo();
        }
        return null;
    }
}
