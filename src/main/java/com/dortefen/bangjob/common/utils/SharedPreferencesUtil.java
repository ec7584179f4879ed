package com.dortefen.bangjob.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dortefen.wand.spi.android.ServiceProvider;

/**
 * 默认 SharedPreferences（bangbang.shareInfo）的读写，全进程一个实例
 */
public final class SharedPreferencesUtil {

    public static final String SHARED_PREFERENCES_NAME = "bangbang.shareInfo";

    private static volatile SharedPreferencesUtil instance;

    private final Context mContext;
    private final SharedPreferences mSp;

    private SharedPreferencesUtil(Context context) {
        mContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
        mSp = mContext.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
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

    public boolean isContainKey(String key) {
        return mSp.contains(key);
    }

    public void clearItem(String key) {
        mSp.edit().remove(key).apply();
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return mSp.getString(key, defValue);
    }

    public void setString(String key, String value) {
        mSp.edit().putString(key, value).apply();
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defValue) {
        return mSp.getInt(key, defValue);
    }

    public void setInt(String key, int value) {
        mSp.edit().putInt(key, value).apply();
    }

    public long getLong(String key) {
        return getLong(key, 0L);
    }

    public long getLong(String key, long defValue) {
        return mSp.getLong(key, defValue);
    }

    public void setLong(String key, long value) {
        mSp.edit().putLong(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mSp.getBoolean(key, defValue);
    }

    public void setBoolean(String key, boolean value) {
        mSp.edit().putBoolean(key, value).apply();
    }

    public float getFloat(String key, float defValue) {
        return mSp.getFloat(key, defValue);
    }

    public void setFloat(String key, float value) {
        mSp.edit().putFloat(key, value).apply();
    }
}
