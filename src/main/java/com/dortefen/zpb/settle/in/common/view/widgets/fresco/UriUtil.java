/*
 * Builds Android Uri values for image loading: one from a resource id under the res scheme, and
 * one by parsing a string, which returns null after logging when the input is null or parsing
 * throws.
 */
package com.dortefen.zpb.settle.in.common.view.widgets.fresco;

import android.net.Uri;

import com.dortefen.zpb.settle.in.util.JobLogger;

public final class UriUtil {
    private static final String TAG = "UriUtil";

    public static Uri parseUriFromResId(int resId) {
        return new Uri.Builder().scheme("res").path(String.valueOf(resId)).build();
    }

    public static Uri parseUri(String uriAsString) {
        if (uriAsString == null) {
            JobLogger.INSTANCE.error(TAG, "UriUtil:parseUri,uriAsString is null");
            return null;
        }
        Uri uri = null;
        try {
            uri = Uri.parse(uriAsString);
        } catch (Exception e) {
            JobLogger.INSTANCE.error(TAG, "UriUtil:parseUri");
        }
        return uri;
    }
}
