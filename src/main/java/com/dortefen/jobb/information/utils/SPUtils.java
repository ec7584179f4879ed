package com.dortefen.jobb.information.utils;

import android.content.Context;

import com.dortefen.wand.spi.android.ServiceProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * 按文件名取的SharedPreferences；无参时为应用公用的"bangbang.shareInfo"
 */
public class SPUtils extends com.dortefen.client.core.sp.SPUtils {

    public static final String DEFAULT_NAME = "bangbang.shareInfo";

    private static final Map<String, SPUtils> INSTANCES = new HashMap<>();

    private SPUtils(Context context, String spName) {
        super(context, spName);
    }

    public static SPUtils getInstance() {
        return getInstance(DEFAULT_NAME);
    }

    public static synchronized SPUtils getInstance(String spName) {
        SPUtils instance = INSTANCES.get(spName);
        if (instance == null) {
            instance = new SPUtils(ServiceProvider.getApplication(), spName);
            INSTANCES.put(spName, instance);
        }
        return instance;
    }

    public void put(String key, String value) {
        setString(key, value);
    }

    public void put(String key, long value) {
        setLong(key, value);
    }

    public void remove(String key) {
        clearItem(key);
    }
}
