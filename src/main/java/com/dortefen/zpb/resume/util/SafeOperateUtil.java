/*
 * Wraps parsing of numbers, booleans, colors and URIs, plus fragment commits, in try/catch, so bad
 * input is logged and yields a fallback instead of throwing. Most parsers come in two forms: one
 * falls back to zero, false or transparent, and one takes the caller's default. DrawableGetUtil
 * and OperatingImageLoader call parseColor and parseUri for this behaviour.
 */
package com.dortefen.zpb.resume.util;

import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.fragment.app.FragmentTransaction;

import com.dortefen.hrg.utils.log.Logger;

/**
 * 用以避免系统崩溃发生的一些情况
 */

public class SafeOperateUtil {

    //Activity 若不在前台会产生commit的crash，对此做容错处理
    public static void commitAllowingStateLoss(FragmentTransaction fragmentTransaction){
        // A null transaction is ignored. Otherwise the commit is timed with uptimeMillis and the
        // elapsed milliseconds are logged; any exception from the commit is logged and swallowed.
        if(fragmentTransaction == null){
            return;
        }

        try {
            long start_time= SystemClock.uptimeMillis();
            fragmentTransaction.commitAllowingStateLoss();
            long use_time = SystemClock.uptimeMillis() - start_time;
            Logger.d("switch fragment veriosn:" + ",time:" + use_time);
        } catch (Exception e) {
            Logger.e(e);
        }
    }

    /**
     * Null, empty, decimal or out-of-range text makes Integer.parseInt throw, which gives 0; e.g.
     * "12" gives 12, while "12a" and "3000000000" give 0.
     */
    public static int parseIntSafely(String number) {
        int num = 0;
        try {
            num = Integer.parseInt(number);
        } catch (Exception ex) {
            Logger.e(ex);
            num = 0;
        }
        return num;
    }
    
    /**
     * A failed parse returns defValue, so "abc" with defValue -1 gives -1.
     */
    public static int parseIntSafely(String number, int defValue) {
        int num = defValue;
        try {
            num = Integer.parseInt(number);
        } catch (Exception ex) {
            Logger.e(ex);
        }
        return num;
    }

    public static long parseLongSafely(String number) {
        long num = 0L;
        try {
            num = Long.parseLong(number);
        } catch (Exception ex) {
            Logger.e(ex);
        }
        return num;
    }

    public static long parseLongSafely(String number, long defValue) {
        long num = defValue;
        try {
            num = Long.parseLong(number);
        } catch (Exception ex) {
            Logger.e(ex);
        }
        return num;
    }

    /**
     * Accepts what Double.parseDouble accepts, including surrounding whitespace and exponents such
     * as "1e3"; null or bad text gives 0.
     */
    public static double parseDouble(String number) {
        double num = 0D;
        try {
            num = Double.parseDouble(number);
        } catch (Exception ex) {
            Logger.e(ex);
        }
        return num;
    }

    public static double parseDouble(String number, double defValue) {
        double num = defValue;
        try {
            num = Double.parseDouble(number);
        } catch (Exception ex) {
            Logger.e(ex);
        }
        return num;
    }


    public static float parseFloat(String number) {
        float num = 0F;
        try {
            num = Float.parseFloat(number);
        } catch (Exception ex) {
            Logger.e(ex);
        }
        return num;
    }

    public static float parseFloat(String number, float defValue) {
        float num = defValue;
        try {
            num = Float.parseFloat(number);
        } catch (Exception ex) {
            Logger.e(ex);
        }
        return num;
    }

    /**
     * Boolean.parseBoolean yields true only for "true" in any letter case, and false for null or
     * anything else.
     */
    public static boolean parseBoolean(String val) {
        boolean ret = false;
        try {
            ret = Boolean.parseBoolean(val);
        } catch (Exception ex) {
            Logger.e(ex);
        }
        return ret;
    }

    public static boolean parseBoolean(String val, boolean defValue) {
        boolean ret = defValue;
        try {
            ret = Boolean.parseBoolean(val);
        } catch (Exception ex) {
            Logger.e(ex);
        }
        return ret;
    }

    public static int parseColor(String colorStr, String defaultColorStr) {
        // The default string goes through the one-argument parseColor first, so an empty or
        // invalid default becomes transparent. An empty colorStr, or one that Color.parseColor
        // rejects, then yields that default; e.g. ("oops", "#FF0000") gives opaque red.
        int def = parseColor(defaultColorStr);
        int color = Color.BLACK;
        try {
            if (!TextUtils.isEmpty(colorStr)) {
                color = Color.parseColor(colorStr);
            } else {
                color = def;
            }
        } catch (Exception ex) {
            Logger.e(ex);
            color = def;
        }
        return color;
    }

    public static int parseColor(String colorStr) {
        int color = Color.TRANSPARENT;
        try {
            // Empty input returns transparent without logging. Text that Color.parseColor rejects,
            // such as "#12345", is logged and also gives transparent.
            if (TextUtils.isEmpty(colorStr)) {
                color = Color.TRANSPARENT;
                return color;
            }
            color = Color.parseColor(colorStr);
        } catch (Exception ex) {
            Logger.e(ex);
        }
        return color;
    }

    public static Uri parseUri(String uriStr) {
        // Empty input gives Uri.EMPTY; any other text goes through Uri.parse.
        Uri uri = Uri.EMPTY;
        try {
            if(!TextUtils.isEmpty(uriStr)) {
                uri = Uri.parse(uriStr);
            }
        } catch (Exception ex) {
            Logger.e(ex);
        }
        return uri;
    }
}
