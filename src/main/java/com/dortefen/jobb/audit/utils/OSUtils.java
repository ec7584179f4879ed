/*
 * Identifies the device vendor and whether the device is a Huawei foldable, using android.os.Build
 * fields. Arbitrary system properties are read through the getprop shell command. getROMType maps
 * the manufacturer name to one ROM constant. isFoldableDevice accepts either a Huawei
 * posture-sensor system feature or a match in a fixed model list. Only the model list and log tag
 * are kept as state.
 */
package com.dortefen.jobb.audit.utils;

import android.content.Context;
import android.os.Build;

import com.dortefen.hrg.utils.log.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class OSUtils {

    public final static String KEY_TAG = OSUtils.class.getSimpleName();

    /**
     * Exact model strings; List.contains compares them case-sensitively with Build.MODEL.
     */
    private static final List<String> HW_MATE_X_DEVICES = new ArrayList<String>() {{
        add("TAH-AN00");
        add("TAH-N29");
        add("RLI-AN00");
        add("RLI-N29");
        add("TAH-AN00m");
        add("TAH-N29m");
        add("RHA-AN00m");
        add("RHA-N29m");
        add("TXL-AN10");
        add("TXL-AN00");
        add("TXL-NX9");
    }};

    /**
     * getROMType returns only 9 of these constants (EMUI, MIUI, ColorOS, FuntouchOS, Flyme,
     * SamSung, Sony, LG, Other).
     */
    public enum ROM {
        MIUI, // 小米
        Flyme, // 魅族
        EMUI, // 华为
        ColorOS, // OPPO
        FuntouchOS, // vivo
        SmartisanOS, // 锤子
        EUI, // 乐视
        Sense, // htc
        AmigoOS, // amigo
        _360OS, //360
        NubiaUI, //nubia
        H2OS, //h2os
        YunOS, //阿里
        YuLong, //宇隆
        SamSung, //三星
        Sony, //索尼
        Lenovo, //联想
        LG,
        Google,
        Other // other
    }

    /**
     * 获取当前ROM类型
     *
     * @return
     */
    public static ROM getROMType() {
        // The manufacturer is lowercased and then matched by substring in a fixed order, and the
        // first match wins. "HUAWEI" becomes "huawei" and gives EMUI. Any other name containing
        // "lg" gives LG.
        String manufacturer = android.os.Build.MANUFACTURER.toLowerCase();
        Logger.d(KEY_TAG, "manufacturer=" + manufacturer);

        if (manufacturer.contains("huawei")) {
            return ROM.EMUI;
        } else if (manufacturer.contains("xiaomi")) {
            return ROM.MIUI;
        } else if (manufacturer.contains("oppo")) {
            return ROM.ColorOS;
        } else if (manufacturer.contains("vivo")) {
            return ROM.FuntouchOS;
        } else if (manufacturer.contains("meizu")) {
            return ROM.Flyme;
        } else if (manufacturer.contains("samsung")) {
            return ROM.SamSung;
        } else if (manufacturer.contains("sony")) {
            return ROM.Sony;
        } else if (manufacturer.contains("lg")) {
            return ROM.LG;
        } else {
            return ROM.Other;
        }
    }

    /**
     * 获取系统属性
     *
     * @param prop
     * @return
     */
    public static String getSystemProperty(String prop) {
        BufferedReader reader = null;
        Process p = null;
        try {
            // Starts getprop as a child process and reads only its first output line. readLine
            // gives null when there is no output, and an IOException also returns null.
            p = Runtime.getRuntime().exec("getprop " + prop);
            reader = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            String line = reader.readLine();
            reader.close();
            return line;
        } catch (IOException e) {
            Logger.e(KEY_TAG, "Unable to read sysprop " + prop, e);
            return null;
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                Logger.e(KEY_TAG, "Exception while closing InputStream", e);
            }
            // On every path the finally block closes the reader and destroys the child process.
            if (p != null) {
                p.destroy();
            }
        }
    }


    public static boolean isFoldableDevice(Context context) {
        // Short-circuits, so the model list is consulted only when the feature check is false.
        return isHwFoldableDevice(context) || isHuaweiMateX();
    }


    private static boolean isHuaweiMateX() {
        if (!"HUAWEI".equalsIgnoreCase(android.os.Build.BRAND)) {
            return false;
        }

        // Brand is compared ignoring case, but the model must match a list entry exactly.
        return HW_MATE_X_DEVICES.contains(android.os.Build.MODEL);
    }

    /**
     * 是否为华为折叠屏手机
     * @param context
     * @return
     */
    private static boolean isHwFoldableDevice(Context context) {
        // && short-circuits, so the package manager is queried only for a HUAWEI manufacturer;
        // context must be non-null in that case.
        return ("HUAWEI".equalsIgnoreCase(Build.MANUFACTURER) && context.getPackageManager()
                .hasSystemFeature("com.huawei.hardware.sensor.posture"));
    }
}
