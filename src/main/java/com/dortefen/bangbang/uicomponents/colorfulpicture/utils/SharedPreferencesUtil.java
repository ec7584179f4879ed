package com.dortefen.bangbang.uicomponents.colorfulpicture.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * The preferences file that keeps the generated avatar picked for each uid.
 */
public final class SharedPreferencesUtil {

    private static final String HEADER_PREFERENCES_NAME = "bangbang.header";

    private final SharedPreferences mPreferences;

    private SharedPreferencesUtil(SharedPreferences preferences) {
        mPreferences = preferences;
    }

    public static SharedPreferencesUtil getHeaderInstance(Context context) {
        return new SharedPreferencesUtil(context.getSharedPreferences(HEADER_PREFERENCES_NAME, Context.MODE_PRIVATE));
    }

    public Map<String, ?> getAll() {
        return mPreferences.getAll();
    }

    public void setString(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }
}
