package com.dortefen.loginsdk.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.dortefen.loginsdk.data.LoginConfig;

public final class ToastUtils {
    private ToastUtils() {
    }

    public static void showToast(Context context, String msg) {
        Context c = context != null ? context : LoginConfig.getContext();
        if (c != null && !TextUtils.isEmpty(msg)) {
            Toast.makeText(c, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToast(Context context, int resId) {
        Context c = context != null ? context : LoginConfig.getContext();
        if (c != null) {
            showToast(c, c.getString(resId));
        }
    }

    public static void showToast(String msg) {
        showToast(null, msg);
    }

    public static void show(int resId) {
        showToast(null, resId);
    }

    public static void showToast(int resId) {
        showToast(null, resId);
    }

    public static void show(String msg) {
        showToast(null, msg);
    }
}
