/*
 * Wraps fragment commits and string parsing so that failures are logged through Logger instead of
 * thrown. Each parser starts from a default, replaces it with the parsed result and keeps the
 * default when parsing throws. The one-argument forms use 0, false or Uri.EMPTY as that default,
 * and parseColor with two strings parses its fallback string the same way first.
 */
package com.dortefen.client.module.number.publish.utils;

import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;

import androidx.fragment.app.FragmentTransaction;

import com.dortefen.hrg.utils.log.Logger;

/**
 * 用于捕获各种可能出现非法操作异常的工具类
 */
public class SafeOperateUtil {
    /**
     * A null transaction is ignored. commitAllowingStateLoss lets the commit go through even after
     * the activity's state was saved, although that change may then be lost on restore. The
     * commit's duration in uptime milliseconds is logged.
     */
    public static void commitAllowingStateLoss(FragmentTransaction transaction) {
        if (transaction == null) {
            return;
        }

        try {
            long s = SystemClock.uptimeMillis();
            transaction.commitAllowingStateLoss();
            long e = SystemClock.uptimeMillis();
            Logger.d("switch fragment veriosn:,time:" + (e - s));
        } catch (Exception e) {
            Logger.e(e);
        }
    }

    /**
     * Any failure gives 0, for example null, "12a", or "3000000000", which overflows int and makes
     * Integer.parseInt throw.
     */
    public static int parseIntSafely(String numeric) {
        int result = 0;
        try {
            result = Integer.parseInt(numeric);
        } catch (Exception e) {
            Logger.e(e);
        }
        return result;
    }

    /**
     * Example: parseIntSafely("12a", 5) returns 5 and logs the NumberFormatException.
     */
    public static int parseIntSafely(String numeric, int def) {
        int result = def;
        try {
            result = Integer.parseInt(numeric);
        } catch (Exception e) {
            Logger.e(e);
        }

        return result;
    }

    public static long parseLongSafely(String numeric) {
        return parseLongSafely(numeric, 0L);
    }

    public static long parseLongSafely(String numeric, long def) {
        long result = def;
        try {
            result = Long.parseLong(numeric);
        } catch (Exception e) {
            Logger.e(e);
        }
        return result;
    }

    public static double parseDouble(String numeric) {
        return parseDouble(numeric, 0.0);
    }

    /**
     * Catching Exception also covers the NullPointerException that Double.parseDouble throws for
     * null.
     */
    public static double parseDouble(String numeric, double def) {
        double result = def;
        try {
            result = Double.parseDouble(numeric);
        } catch (Exception e) {
            Logger.e(e);
        }
        return result;
    }

    public static float parseFloat(String numeric) {
        return parseFloat(numeric, 0f);
    }

    public static float parseFloat(String numeric, float def) {
        float result = def;

        try {
            result = Float.parseFloat(numeric);
        } catch (Exception e) {
            Logger.e(e);
        }

        return result;
    }

    public static boolean parseBoolean(String boolString) {
        return parseBoolean(boolString, false);
    }

    public static boolean parseBoolean(String boolString, boolean def) {
        boolean result = def;

        try {
            result = Boolean.parseBoolean(boolString);
        } catch (Exception e) {
            Logger.e(e);
        }

        return result;
    }

    /**
     * The fallback is parsed first, so an empty or bad defString makes it 0. An empty preferString
     * returns that fallback at once. A bad one such as "red1" makes Color.parseColor throw, which
     * also leaves the fallback.
     */
    public static int parseColor(String preferString, String defString) {
        int defColor = parseColor(defString);

        int colorInt = defColor;
        try {
            if (StringUtils.isEmpty(preferString)) {
                return colorInt;
            }
            colorInt = Color.parseColor(preferString);
        } catch (Exception e) {
            Logger.e(e);
        }

        return colorInt;
    }

    public static int parseColor(String strColor) {
        int colorInt = 0;
        try {
            if (StringUtils.isEmpty(strColor)) {
                return colorInt;
            }
            colorInt = Color.parseColor(strColor);
        } catch (Exception e) {
            Logger.e(e);
        }

        return colorInt;
    }

    /**
     * An empty input or a parse failure gives Uri.EMPTY.
     */
    public static Uri parseUri(String strUri) {
        Uri uri = Uri.EMPTY;
        try {
            if (StringUtils.isEmpty(strUri)) {
                return uri;
            }
            uri = Uri.parse(strUri);
        } catch (Exception e) {
            Logger.e(e);
        }
        return uri;
    }
}
