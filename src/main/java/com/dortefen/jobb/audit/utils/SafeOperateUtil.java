package com.dortefen.jobb.audit.utils;

import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;

import com.dortefen.hrg.utils.log.Logger;

/**
 * Parsing that never throws: bad input gives a neutral value.
 */
public class SafeOperateUtil {

    /** Transparent (0) for empty or unparsable input. */
    public static int parseColor(String colorStr) {
        if (TextUtils.isEmpty(colorStr)) {
            return 0;
        }
        try {
            return Color.parseColor(colorStr);
        } catch (Exception e) {
            Logger.e("SafeOperateUtil", e.toString());
            return 0;
        }
    }

    /** Uri.EMPTY for empty or unparsable input. */
    public static Uri parseUri(String uriStr) {
        if (TextUtils.isEmpty(uriStr)) {
            return Uri.EMPTY;
        }
        try {
            return Uri.parse(uriStr);
        } catch (Exception e) {
            Logger.e("SafeOperateUtil", e.toString());
            return Uri.EMPTY;
        }
    }
}
