/*
 * Wraps fragment commits and string-to-value conversions so that a failure is logged through
 * JobLogger and replaced by a fallback instead of being thrown. Parsers return a given default, or
 * else zero, false, transparent or Uri.EMPTY, on null, malformed or out-of-range input.
 */
package com.dortefen.zpb.settle.in.util;

import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.fragment.app.FragmentTransaction;

public class SafeOperateUtil {


    /**
     * Times the commit in uptime milliseconds and logs the duration. A null transaction is
     * ignored, and a commit exception is logged rather than thrown.
     */
    public static void commitAllowingStateLoss(FragmentTransaction transaction) {
        if (transaction == null) return;
        try {
            long startTime = SystemClock.uptimeMillis();
            transaction.commitAllowingStateLoss();
            long endTime = SystemClock.uptimeMillis();
            JobLogger.INSTANCE.d("switch fragment veriosn:" + "" + ",time:" + (endTime - startTime));
        } catch (Exception e) {
            JobLogger.INSTANCE.e(e);
        }
    }

    public static int parseIntSafely(String str) {
        int result = 0;
        try {
            // A null, blank or out-of-range string such as "2147483648" throws
            // NumberFormatException, so the result stays 0.
            result = Integer.parseInt(str);
        } catch (Exception e) {
            JobLogger.INSTANCE.e(e);
        }
        return result;
    }

    public static int parseIntSafely(String str, int defaultValue) {
        int result = defaultValue;
        try {
            result = Integer.parseInt(str);
        } catch (Exception e) {
            JobLogger.INSTANCE.e(e);
        }
        return result;
    }

    public static long parseLongSafely(String str) {
        // The one-argument long, double and float parsers all pass zero as the default.
        return parseLongSafely(str, 0l);
    }

    public static long parseLongSafely(String str, long defaultValue) {
        long result = defaultValue;
        try {
            result = Long.parseLong(str);
        } catch (Exception e) {
            JobLogger.INSTANCE.e(e);
        }
        return result;
    }

    public static double parseDouble(String str) {
        return parseDouble(str, 0d);
    }

    public static double parseDouble(String str, double defaultValue) {
        double result = defaultValue;
        try {
            result = Double.parseDouble(str);
        } catch (Exception e) {
            JobLogger.INSTANCE.e(e);
        }
        return result;
    }

    public static float parseFloat(String str) {
        return parseFloat(str, 0f);
    }

    public static float parseFloat(String str, float defaultValue) {
        float result = defaultValue;
        try {
            result = Float.parseFloat(str);
        } catch (Exception e) {
            JobLogger.INSTANCE.e(e);
        }
        return result;
    }

    public static boolean parseBoolean(String str) {
        return parseBoolean(str, false);
    }

    public static boolean parseBoolean(String str, boolean defaultValue) {
        boolean result = defaultValue;
        try {
            // Boolean.parseBoolean never throws. It returns true only for "true" in any letter
            // case, and false for null or other text such as "yes".
            result = Boolean.parseBoolean(str);
        } catch (Exception e) {
            JobLogger.INSTANCE.e(e);
        }
        return result;
    }

    public static int parseColor(String colorStr, String defaultColorStr) {
        // The fallback is parsed on every call, even when colorStr is valid. An empty or
        // unparseable colorStr returns it, and a bad fallback gives 0.
        int defaultColor = parseColor(defaultColorStr);
        try {
            if (!TextUtils.isEmpty(colorStr)) {
                return Color.parseColor(colorStr);
            }
        } catch (Exception e) {
            JobLogger.INSTANCE.e(e);
        }
        return defaultColor;
    }

    public static int parseColor(String colorStr) {
        // Transparent black is returned for empty input or any string Color.parseColor rejects,
        // such as "red1"; "#FF0000" yields 0xFFFF0000.
        int result = 0x00000000;
        try {
            if (TextUtils.isEmpty(colorStr)) {
                return result;
            }
            result = Color.parseColor(colorStr);
        } catch (Exception e) {
            JobLogger.INSTANCE.e(e);
        }
        return result;
    }

    public static Uri parseUri(String uriStr) {
        Uri emptyUri = Uri.EMPTY;
        try {
            // Null or empty input returns Uri.EMPTY rather than null.
            if (!TextUtils.isEmpty(uriStr)) {
                return Uri.parse(uriStr);
            }
        } catch (Exception e) {
            JobLogger.INSTANCE.e(e);
        }
        return emptyUri;
    }
}
