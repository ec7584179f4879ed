/*
 * Hands out SPUtil objects: one shared instance and one per logged-in user. Each path is cached to
 * a single SPUtil instance. Every public entry point first stores the application context in a
 * static field, and lazily created instances are built from that field. User access is keyed by
 * user id and falls back to the shared instance when the id is empty.
 */
package com.dortefen.jobb.audit.utils;

import android.content.Context;
import android.text.TextUtils;

import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.jobb.audit.interfaces.ZpBAuditProxy;
import com.dortefen.wand.spi.android.ServiceProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * <pre>
 *     desc   :  SharedPreference管理工具类
 * </pre>
 */
public class SPManager {

    /**
     * SharedPreferences储存的名称
     */
    public static final String SHARED_PREFERENCES_NAME = "ZPBAudit";

    /**
     * Overwritten on every public call; getApplicationContext keeps the static from holding a
     * shorter-lived context.
     */
    private static Context applicationContext;

    /**
     * SharedPreference存储期
     */
    private static final Map<String, SPUtil> allSpUtils = new HashMap<>();

    /**
     * 获取从{@link SharedPreferences}中获取的对象
     */
    public static SPUtil getSP(Context context) {
        // Must be set before Sington is touched, because its INSTANCE is built on first access
        // from whatever context is stored then. Later calls get that same instance whatever
        // context they pass.
        applicationContext = context.getApplicationContext();
        return Sington.INSTANCE;
    }

    public static SPUtil getUserSp(Context context) {
        applicationContext = context.getApplicationContext();
        // Example: user id "1001" gives cache key and path "1001ZPBAudit", so each user gets a
        // separate SPUtil.
        String userId = ServiceProvider.getService(ZpBAuditProxy.class).getUserId();
        if (!TextUtils.isEmpty(userId)) {
            return getSP(userId + SHARED_PREFERENCES_NAME);
        } else {
            return getErrorUserSp();
        }
    }

    /**
     * 获取从{@link SharedPreferences}中获取的对象
     */
    private static SPUtil getSP(String path, int mode) {
        // mode is used only when the instance is created; a cached path returns the existing
        // instance whatever mode is asked for.
        if (allSpUtils.size() == 0 || allSpUtils.get(path) == null) {
            synchronized (allSpUtils) {
                SPUtil spUtil = new SPUtil(applicationContext, path, mode);
                allSpUtils.put(path, spUtil);
            }
        }
        return allSpUtils.get(path);
    }

    /**
     * 获取从{@link SharedPreferences}中获取的对象
     */
    private static SPUtil getSP(String path) {
        return getSP(path, Context.MODE_PRIVATE);
    }

    /**
     * 获取从错误时获取的{@link SharedPreferences}中获取的对象
     */
    private static SPUtil getErrorUserSp() {
        Logger.e("SpManager", "用户未登录 不能获取用户相关SP");
        // Logs an error and falls back to the shared, non-user instance.
        return getSP(applicationContext);
    }

    /**
     * 静态内部类实现单例模式
     */
    private static class Sington {
        /**
         * The holder class is initialized on first access to INSTANCE, which makes creation lazy
         * and happen once.
         */
        private static SPUtil INSTANCE = new SPUtil(applicationContext, SHARED_PREFERENCES_NAME);
    }

}
