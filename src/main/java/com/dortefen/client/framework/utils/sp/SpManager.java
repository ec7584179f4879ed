/*
 * Hands out SPUtils preference stores: a default store created lazily on first use, named stores
 * cached by name, and a per-user store named after the logged-in uid. Named lookups all go through
 * getSP(name, mode), and user lookups fall back to the default store when no positive uid is
 * available. DelSP deletes the preference files on Android N and above and empties the default
 * store.
 */
package com.dortefen.client.framework.utils.sp;

import android.content.Context;
import android.os.Build;

import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.sp.SPUtils;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.user.UserHelper;

import java.util.HashMap;
import java.util.Map;

public class SpManager {

    /**
     * Keyed by name only, so a later call with another mode gets the store created with the first
     * mode; access is guarded by synchronizing on this map.
     */
    private static final Map<String, SPUtils> allSpUtils = new HashMap<>();
    private static final SpManager INSTANCE = new SpManager();

    public static SpManager getInstance() {
        return INSTANCE;
    }

    public static SPUtils getSP() {
        // The holder class defers building the default store until the first call here.
        return Sington.INSTANCE;
    }

    public static SPUtils getSP(String spName, int mode) {
        synchronized (allSpUtils) {
            SPUtils spUtils = allSpUtils.get(spName);
            if (spUtils == null) {
                spUtils = new SPUtils(Docker.getApplication(), spName, mode);
                allSpUtils.put(spName, spUtils);
            }
            return spUtils;
        }
    }

    /**
     * 清除  包括用户的数据，数据比较敏感，，敏感操作请谨慎
     */
    public static void DelSP() {
        try {
            // deleteSharedPreferences exists only from API 24, so older devices keep their files
            // and the default store stays unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                boolean mainSP = Docker.getApplication().deleteSharedPreferences("bangbang.shareInfo");
                boolean epSP = Docker.getApplication().deleteSharedPreferences("ep_bangbang.shareInfo");
                long uid = UserHelper.isLogin() ? UserHelper.getUidLong() : 0;
                // Short-circuits when uid is 0 (logged out), so no user file is deleted.
                boolean userSp = uid > 0 && Docker.getApplication().deleteSharedPreferences(String.valueOf(uid));
                Logger.d("SpManager", String.format("SHARED_PREFERENCES_NAME =%s,  epSHARED_PREFERENCES_NAME= %s, usersp = %s", mainSP, epSP, userSp));
                SpManager.getSP().clearAll();
            }
        } catch (Exception e) {
            // failures while deleting are ignored
        }
    }

    public static SPUtils getSP(String spName) {
        return getSP(spName, Context.MODE_PRIVATE);
    }

    public static SPUtils getUserSp(boolean isLogin){
        // Passing true only adds a logged-in check up front; with false, a uid that is not
        // positive still falls back.
        if(isLogin && !UserHelper.isLogin()){
            return getErrorUserSp();
        }
        long uid = UserHelper.isLogin() ? UserHelper.getUidLong() : 0;
        // For uid 12345 this returns the store named "12345".
        if (uid > 0) {
            return getSP(String.valueOf(uid));
        }
        return getErrorUserSp();
    }

    private static SPUtils getErrorUserSp() {
        Logger.e("SpManager", "用户未登录 不能获取用户相关SP");
        return getSP();
    }

    public static SPUtils getUserSp() {
        return getUserSp(false);
    }

    private static class Sington {
        private static final SPUtils INSTANCE =
                new SPUtils(Docker.getApplication(), "bangbang.shareInfo");
    }

}
