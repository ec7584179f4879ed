/*
 * Builds android Uri values for the Fresco widgets: one method turns a resource id into a Uri with
 * the "res" scheme, and the other parses a string into a Uri, returning null when the string is
 * null or parsing throws.
 */
package com.dortefen.zpb.resume.common.view.widgets.fresco;

import android.net.Uri;

import com.dortefen.hrg.utils.log.Logger;

/**
 *@Description      :  处理Uri
 */

public final class UriUtil {

    private static final String TAG = "UriUtil";

    public static Uri parseUriFromResId(int resId) {
        StringBuilder uri = new StringBuilder();
        uri.append("res");

        Uri.Builder builder = new Uri.Builder();
        // The path holds the id as decimal text; for example, resId 42 gives scheme "res" with
        // path "42".
        builder.scheme(uri.toString())
                .path(String.valueOf(resId));

        return builder.build();
    }

    public static Uri parseUri(String uriAsString){
        if (uriAsString == null){
            Logger.e(TAG,"UriUtil:parseUri,uriAsString is null");
            return null;
        }

        Uri uri = null;
        // A failure is logged and swallowed, so callers get null, the same as for null input.
        try {
            uri = Uri.parse(uriAsString);
        } catch (Exception e) {
            Logger.e(TAG,"UriUtil:parseUri");
        }
        return uri;
    }
}
