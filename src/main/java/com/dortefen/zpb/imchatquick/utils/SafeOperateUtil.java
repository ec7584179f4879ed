/*
 * Wraps parsing and fragment commits so any exception is logged through Logger and swallowed. Each
 * parser starts from a default and replaces it only if the underlying parse returns normally.
 * Color and Uri parsing also skip empty input without calling the parser.
 */
package com.dortefen.zpb.imchatquick.utils;

import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.fragment.app.FragmentTransaction;

import com.dortefen.hrg.utils.ColorTools;
import com.dortefen.hrg.utils.StringUtils;
import com.dortefen.hrg.utils.log.Logger;

public class SafeOperateUtil {
    /**
     * Null transactions are ignored; the commit's duration in uptime milliseconds is logged at
     * debug level, and anything the commit throws is logged rather than propagated.
     */
    public static void commitAllowingStateLoss(FragmentTransaction transaction) {
        if (transaction == null) {
            return;
        }
        try {
            final long start = SystemClock.uptimeMillis();
            transaction.commitAllowingStateLoss();
            final long end = SystemClock.uptimeMillis();
            final long spend = end - start;
            Logger.d("switch fragment veriosn:,time:" + spend);
        } catch (Exception e) {
            Logger.e(e);
        }
    }

    public static int parseIntSafely(String value) {
        // 0 is returned when StringUtils.parseInt throws; any value it returns without throwing
        // passes straight through.
        int result = 0;
        try {
            result = StringUtils.parseInt(value);
        } catch (Exception e) {
            Logger.e(e);
        }
        return result;
    }

    public static int parseIntSafely(String value, int defValue) {
        int result = defValue;
        try {
            result = StringUtils.parseInt(value);
        } catch (Exception e) {
            Logger.e(e);
        }
        return result;
    }

    public static long parseLongSafely(String value) {
        // Delegates with a default of 0.
        return parseLongSafely(value, 0);
    }

    public static long parseLongSafely(String value, long def) {
        long result = def;
        try {
            result = StringUtils.parseLong(value);
        } catch (Exception e) {
            Logger.e(e);
        }
        return result;
    }

    public static double parseDouble(String value) {
        // The 0.0f default widens to 0.0.
        return parseDouble(value, 0.0f);
    }

    public static double parseDouble(String value, double def) {
        double result = def;
        try {
            result = StringUtils.parseDouble(value);
        } catch (Exception e) {
            Logger.e(e);
        }
        return result;
    }

    public static float parseFloat(String value) {
        return parseFloat(value, 0.0f);
    }

    public static float parseFloat(String value, float def) {
        float result = def;
        try {
            result = StringUtils.parseFloat(value);
        } catch (Exception e) {
            Logger.e(e);
        }
        return result;
    }

    public static boolean parseBoolean(String value) {
        return parseBoolean(value, false);
    }

    public static boolean parseBoolean(String value, boolean def) {
        boolean result = def;
        try {
            result = StringUtils.parseBoolean(value);
        } catch (Exception e) {
            Logger.e(e);
        }
        return result;
    }

    public static int parseColor(String value, String def) {
        // The default is itself parsed first with the one-argument overload, so an empty or
        // unreadable def yields 0; an empty value with def "#ffffff" returns whatever ColorTools
        // gives for "#ffffff".
        int result = parseColor(def);
        try {
            if (!TextUtils.isEmpty(value)) {
                result = ColorTools.parseColor(value);
            }
        } catch (Exception e) {
            Logger.e(e);
        }
        return result;
    }

    public static int parseColor(String value) {
        // 0 is returned for empty or unparseable input.
        int result = 0;
        try {
            if (!TextUtils.isEmpty(value)) {
                result = ColorTools.parseColor(value);
            }
        } catch (Exception e) {
            Logger.e(e);
        }
        return result;
    }

    public static Uri parseUri(String value) {
        // Uri.EMPTY rather than null comes back for empty or failing input, so callers need no
        // null check.
        Uri result = Uri.EMPTY;
        try {
            if (!TextUtils.isEmpty(value)) {
                result = Uri.parse(value);
            }
        } catch (Exception e) {
            Logger.e(e);
        }
        return result;
    }
}
