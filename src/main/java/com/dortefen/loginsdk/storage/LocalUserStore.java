package com.dortefen.loginsdk.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.dortefen.loginsdk.data.LoginConfig;

/**
 * 本地保存的用户资料
 */
public final class LocalUserStore {
    private static final LocalUserStore INSTANCE = new LocalUserStore();

    private LocalUserStore() {
    }

    public static LocalUserStore getInstance() {
        return INSTANCE;
    }

    private SharedPreferences sp() {
        return LoginConfig.getContext().getSharedPreferences("loginsdk_user_profile", Context.MODE_PRIVATE);
    }

    public void setNickName(String nickName) {
        sp().edit().putString("nickname", nickName).apply();
    }

    public String getNickName() {
        return sp().getString("nickname", null);
    }

    public void setAvatarUrl(String url) {
        sp().edit().putString("avatar", url).apply();
    }

    public String getAvatarUrl() {
        return sp().getString("avatar", null);
    }

    public void setSex(int sex) {
        sp().edit().putInt("sex", sex).apply();
    }

    public int getSex() {
        return sp().getInt("sex", -1);
    }

    public void setBirthday(String birthday) {
        sp().edit().putString("birthday", birthday).apply();
    }

    public String getBirthday() {
        return sp().getString("birthday", null);
    }
}
