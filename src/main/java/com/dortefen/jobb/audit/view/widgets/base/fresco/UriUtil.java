package com.dortefen.jobb.audit.view.widgets.base.fresco;

import android.net.Uri;

import com.dortefen.hrg.utils.log.Logger;

/**
 * Uri helpers that return null instead of propagating failures.
 */
public final class UriUtil {

    private static final String TAG = "UriUtil";

    /**
     * Creates a URI from an Android resource ID.
     * @param resId the resource ID to convert to a URI
     * @return the URI
     */
    public static Uri parseUriFromResId(int resId) {
        // Builds a URI with Fresco's "res" scheme and the resource id as its path.
        return new Uri.Builder().scheme("res").path(String.valueOf(resId)).build();
    }

    /**
     * 字符串解析Uri的安全方法.
     * @param uriAsString uri 字符串
     * @return @Uri
     */
    public static Uri parseUri(String uriAsString) {
        // Null input yields null; callers must handle a null Uri.
        if (uriAsString == null) {
            Logger.e(TAG, "UriUtil:parseUri,uriAsString is null");
            return null;
        }

        Uri parseUri = null;
        try {
            parseUri = Uri.parse(uriAsString);
        } catch (Exception e) {
            // Any parse exception is logged and null is returned.
            Logger.e(TAG, "UriUtil:parseUri");
        }
        return parseUri;
    }
}
