package com.dortefen.bangjob.common.utils;

import android.content.Context;

import com.dortefen.client.core.sp.SPUtils;
import com.dortefen.wand.spi.android.ServiceProvider;

/**
 * 默认 SharedPreferences（bangbang.shareInfo）的读写，全进程一个实例
 */
public final class SharedPreferencesUtil extends SPUtils {

    public static final String SHARED_PREFERENCES_NAME = "bangbang.shareInfo";

    private static volatile SharedPreferencesUtil instance;

    private final Context mContext;

    private SharedPreferencesUtil(Context context) {
        super(context.getApplicationContext() == null ? context : context.getApplicationContext(), SHARED_PREFERENCES_NAME);
        mContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    public static SharedPreferencesUtil getInstance() {
        return getInstance(ServiceProvider.getApplication());
    }

    public static SharedPreferencesUtil getInstance(Context context) {
        if (instance == null) {
            synchronized (SharedPreferencesUtil.class) {
                if (instance == null) {
                    instance = new SharedPreferencesUtil(context);
                }
            }
        }
        return instance;
    }

    public Context getApplicationContext() {
        return mContext;
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }
}
