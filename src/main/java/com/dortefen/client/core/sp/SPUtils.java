package com.dortefen.client.core.sp;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * SharedPreferences 的读写封装，写入用 apply 异步提交
 */
public class SPUtils {

    private final SharedPreferences mSp;

    public SPUtils(Context context, String spName) {
        this(context, spName, Context.MODE_PRIVATE);
    }

    public SPUtils(Context context, String spName, int mode) {
        mSp = context.getSharedPreferences(spName, mode);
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

    public boolean getBoolean(String key, boolean defValue) {
        return mSp.getBoolean(key, defValue);
    }

    public void setBoolean(String key, boolean value) {
        mSp.edit().putBoolean(key, value).apply();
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

    public float getFloat(String key, float defValue) {
        return mSp.getFloat(key, defValue);
    }

    public void setFloat(String key, float value) {
        mSp.edit().putFloat(key, value).apply();
    }

    /** 返回副本，没有时为空集合 */
    public Set<String> getStringSet(String key) {
        return new HashSet<>(mSp.getStringSet(key, new HashSet<String>()));
    }

    public void setStringSet(String key, Set<String> values) {
        mSp.edit().putStringSet(key, values).apply();
    }

    public boolean isContainKey(String key) {
        return mSp.contains(key);
    }

    public void clearItem(String key) {
        mSp.edit().remove(key).apply();
    }

    public void clearAll() {
        mSp.edit().clear().apply();
    }

    /**
     * 一次写入多个值：String、Boolean、Integer、Long、Float 按各自类型存，Set 存为字符串集合，其它类型存 toString()
     */
    @SuppressWarnings("unchecked")
    public void saveAllParam(Map<String, ?> params) {
        if (params == null || params.isEmpty()) {
            return;
        }
        SharedPreferences.Editor editor = mSp.edit();
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            Object value = entry.getValue();
            String key = entry.getKey();
            if (value == null) {
                editor.remove(key);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            } else if (value instanceof Set) {
                editor.putStringSet(key, (Set<String>) value);
            } else {
                editor.putString(key, value.toString());
            }
        }
        editor.apply();
    }
}
