/*
 * Identifies the device by reading android.os.Build, running a shell command or querying the
 * PackageManager; the methods share no state beyond a static model list. getROMType and
 * getSystemProperty each stand alone. isFoldableDevice ORs two private checks: one on manufacturer
 * plus a system feature, and one on brand plus an exact model list.
 */
package com.dortefen.client.module.number.publish.util;

import android.content.Context;
import android.os.Build;

import com.dortefen.hrg.utils.log.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class OSUtils {

    public static final String KEY_TAG = OSUtils.class.getSimpleName();

    public enum ROM {
        MIUI,
        Flyme,
        EMUI,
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
        Other
    }


    /**
     * Tests substrings of the lowercased manufacturer in a fixed order, and the first hit wins.
     * Eight substrings map to a value; anything else returns Other.
     */
    public static ROM getROMType() {
        ROM rom = ROM.Other;
        String manufacturer = Build.MANUFACTURER.toLowerCase();

        Logger.d(KEY_TAG, "manufacturer=" + manufacturer);

        if (manufacturer.contains("huawei")) {
            return rom = ROM.EMUI;
        } else if (manufacturer.contains("xiaomi")) {
            return rom = ROM.MIUI;
        } else if (manufacturer.contains("oppo")) {
            return rom = ROM.ColorOS;
        } else if (manufacturer.contains("vivo")) {
            return rom = ROM.FuntouchOS;
        } else if (manufacturer.contains("meizu")) {
            return rom = ROM.Flyme;
        } else if (manufacturer.contains("samsung")) {
            return ROM.SamSung;
        } else if (manufacturer.contains("sony")) {
            return ROM.Sony;
        } else if (manufacturer.contains("lg")) {
            return ROM.LG;
        }
        return rom;
    }

    /**
     * Starts "getprop <propName>" as a child process and returns the first line it prints, or null
     * when readLine finds no output. An IOException from starting or reading is logged and gives
     * null. The finally block closes the reader and destroys the process on every path.
     */
    public static String getSystemProperty(String propName) {
        String line;
        BufferedReader input = null;
        Process p = null;
        try {
            p = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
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
            if (p != null) {
                p.destroy();
            }
        }
        return line;
    }

    public static boolean isFoldableDevice(Context context) {
        // The feature check runs first and is the only one that needs the Context, which it uses
        // for its PackageManager.
        return isHwFoldableDevice(context) || isHuaweiMateX();
    }

    /**
     * Matched against Build.MODEL by exact, case-sensitive equality, so a model that differs in
     * suffix or case is not found. Double-brace initialization makes this an anonymous ArrayList
     * subclass.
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

    private static boolean isHuaweiMateX() {
        // The brand comparison ignores case; the model list is consulted only when it passes.
        if (!"HUAWEI".equalsIgnoreCase(Build.BRAND)) {
            return false;
        }
        return HW_MATE_X_DEVICES.contains(Build.MODEL);
    }

    /**
     * 判断是否为华为的折叠屏手机
     */
    private static boolean isHwFoldableDevice(Context context) {
        // The manufacturer test short-circuits, so the PackageManager is queried only when the
        // manufacturer matches.
        return "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER) &&
                context.getPackageManager().hasSystemFeature("com.huawei.hardware.sensor.posture");
    }


}
