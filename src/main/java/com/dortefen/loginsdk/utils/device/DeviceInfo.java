package com.dortefen.loginsdk.utils.device;

import android.content.Context;
import android.content.SharedPreferences;

import com.dortefen.loginsdk.data.LoginConfig;

import java.util.UUID;

/**
 * 登录SDK的设备标识：首次取用时生成，之后保存在本地
 */
public final class DeviceInfo {
    private static final String PREFS = "loginsdk_device";
    private static final String KEY_ID = "device_id";

    private DeviceInfo() {
    }

    public static synchronized String getDeviceId() {
        Context context = LoginConfig.getContext();
        if (context == null) {
            return "";
        }
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = sp.getString(KEY_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(KEY_ID, id).apply();
        }
        return id;
    }
}
