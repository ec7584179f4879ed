package com.dortefen.client.core.utils;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * 按厂商与系统属性判断手机系统
 */
public class RomUtils {

    public static boolean isMiuiRom() {
        return !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"));
    }

    public static boolean isHuaweiRom() {
        return manufacturerContains("huawei") || !TextUtils.isEmpty(getSystemProperty("ro.build.version.emui"));
    }

    public static boolean isMeizuRom() {
        String display = Build.DISPLAY == null ? "" : Build.DISPLAY.toLowerCase();
        return display.contains("flyme") || manufacturerContains("meizu");
    }

    public static boolean isVivoRom() {
        return manufacturerContains("vivo") || !TextUtils.isEmpty(getSystemProperty("ro.vivo.os.version"));
    }

    public static boolean checkIs360Rom() {
        return manufacturerContains("qiku") || manufacturerContains("360");
    }

    public static boolean isZTERom() {
        return manufacturerContains("zte");
    }

    public static boolean isLetvRom() {
        return manufacturerContains("letv");
    }

    public static boolean isLenovoRom() {
        return manufacturerContains("lenovo");
    }

    public static boolean isCoolPadRom() {
        String model = Build.MODEL == null ? "" : Build.MODEL.toLowerCase();
        return model.contains("coolpad") || manufacturerContains("yulong") || manufacturerContains("coolpad");
    }

    private static boolean manufacturerContains(String name) {
        return Build.MANUFACTURER != null && Build.MANUFACTURER.toLowerCase().contains(name);
    }

    private static String getSystemProperty(String key) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Exception e) {
            return null;
        }
    }
}
