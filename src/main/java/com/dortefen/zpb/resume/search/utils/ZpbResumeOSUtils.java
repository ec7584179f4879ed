/*
 * Reads facts about the running Android device from Build fields, the package manager and the
 * getprop shell command. getROMType maps the manufacturer string to a ROM value, getSystemProperty
 * returns one system property as text, and isFoldableDevice combines a Huawei system-feature check
 * with a match against a fixed list of model names. All methods are static and share no state
 * besides that constant list.
 */
package com.dortefen.zpb.resume.search.utils;

import android.content.Context;
import android.os.Build;

import com.dortefen.hrg.utils.log.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class ZpbResumeOSUtils {
    private static final String KEY_TAG = "PicUtils";
    /**
     * Exact Build.MODEL strings matched case-sensitively by isHuaweiMateX; an unlisted model fails
     * that check.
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
     * Checks run in the order written and the first substring match wins, so a manufacturer
     * "HUAWEI", lowercased to "huawei", gives EMUI; a manufacturer matching no check returns
     * Other.
     */
    public static ROM getROMType() {
        String manufacturer = Build.MANUFACTURER;
        manufacturer = manufacturer.toLowerCase();
        Logger.d(KEY_TAG, "manufacturer=" + manufacturer);
        if (manufacturer.contains("huawei")) {
            return ROM.EMUI;
        }

        if (manufacturer.contains("xiaomi")) {
            return ROM.MIUI;
        }

        if (manufacturer.contains("oppo")) {
            return ROM.ColorOS;
        }

        if (manufacturer.contains("vivo")) {
            return ROM.FuntouchOS;
        }

        if (manufacturer.contains("meizu")) {
            return ROM.Flyme;
        }

        if (manufacturer.contains("samsung")) {
            return ROM.SamSung;
        }

        if (manufacturer.contains("sony")) {
            return ROM.Sony;
        }

        if (manufacturer.contains("lg")) {
            return ROM.LG;
        }

        return ROM.Other;
    }

    public enum ROM {
        MIUI,
        Flyme,
        EMUI,  // 华为
        ColorOS,
        FuntouchOS,
        SmartisanOS,
        EUI,
        Sense,
        AmigoOS,
        _360OS,
        NubiaUI,
        H2OS,
        YunOS,
        YuLong,
        SamSung,
        Sony,
        Lenovo,
        LG,
        Google,
        Other;

        ROM() {
        }
    }

    public static String getSystemProperty(String propName) {
        BufferedReader input = null;
        Process p = null;
        try {
            // Runs getprop as a separate process and keeps only the first line of its output,
            // which is null when the process prints nothing; an IOException is logged and yields
            // null.
            p = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            String line = input.readLine();
            input.close();

            return line;
        } catch (IOException ex) {
            Logger.e(KEY_TAG, "Unable to read sysprop " + propName, ex);
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    Logger.e(KEY_TAG, "Exception while closing InputStream", e);
                }
            }
            // Destroying the process in finally releases it on both the success and the failure
            // path.
            if (p != null) {
                p.destroy();
            }
        }
    }

    public static boolean isFoldableDevice(Context context) {
        // The posture-sensor feature check runs first; the brand and model list is consulted only
        // when it is false.
        return isHwFoldableDevice(context) || isHuaweiMateX();
    }

    /**
     * 是否是华为 MateX 系列机型
     */
    private static boolean isHuaweiMateX() {
        if (!"HUAWEI".equalsIgnoreCase(Build.BRAND)) {
            return false;
        }
        return HW_MATE_X_DEVICES.contains(Build.MODEL);
    }

    /**
     * 是否存在折叠态系统 feature
     */
    private static boolean isHwFoldableDevice(Context context) {
        return "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER)
                && context.getPackageManager().hasSystemFeature("com.huawei.hardware.sensor.posture");
    }
}
