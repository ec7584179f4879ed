/*
 * Stores per-service-class host settings in shared preferences: a debug flag and a custom host
 * string. Each is keyed by a prefix plus the class's fully qualified name. Changing the debug flag
 * clears `RetrofitApiFactory`'s cache map before the new value is saved.
 */
package com.dortefen.bangjob.common.rx.retrofit;

import com.dortefen.bangjob.App;
import com.dortefen.bangjob.common.utils.SharedPreferencesUtil;

/**
 * 保存Host配置
 * 当前控制只针对于debug，release
 */

public class HostConfig {
    private static final String DEBUG_LIST_ = "debug_list_";
    private static final String CUSTOM_HOST_ = "custom_host_";

    private static SharedPreferencesUtil sharedPreferencesUtil = null;
    static {
        // The preference helper is fetched once, when the class loads, so `App.getApp()` must
        // already return the application by the time `HostConfig` is first used.
        sharedPreferencesUtil = SharedPreferencesUtil.getInstance(App.getApp());
    }

    public static void debug(Class clz, boolean value) {
        RetrofitApiFactory.clearCacheMap();
        // For a class `a.b.Api` the key is `debug_list_a.b.Api`; custom hosts use the
        // `custom_host_` prefix the same way.
        String key = DEBUG_LIST_ + clz.getName();
        sharedPreferencesUtil.setBoolean(key, value);
    }

    public static boolean isDebug(Class clz) {
        String key = DEBUG_LIST_ + clz.getName();
        // A class whose flag was never set reads as false.
        return sharedPreferencesUtil.getBoolean(key, false);
    }

    public static String getCustomHost(Class clz) {
        String key = CUSTOM_HOST_ + clz.getName();
        return sharedPreferencesUtil.getString(key,"");
    }

    public static String setCustomHost(Class clz, String value) {
        String key = CUSTOM_HOST_ + clz.getName();
        sharedPreferencesUtil.setString(key, value);
        // Reads back what was just stored, with the argument as fallback, and returns it to the
        // caller.
        return sharedPreferencesUtil.getString(key,value);
    }
}
