/*
 * Converts resource ids and strings into Uri objects for image loading. parseUri returns null for
 * null input or when parsing throws, and logs either case.
 */
package com.dortefen.client.module.number.publish.view.widgets.fresco;

import android.net.Uri;

import com.dortefen.hrg.utils.log.Logger;

public final class UriUtil {

    private static final String TAG = "UriUtil";

    /**
     * 将资源id转换为Uri对象
     *
     * @param resId
     * @return Uri
     */
    public static Uri parseUriFromResId(int resId) {
        // The result has the scheme res and the decimal id as its path, with no authority; id 123
        // gives path 123.
        return new Uri.Builder()
                .scheme("res")
                .path(String.valueOf(resId))
                .build();
    }

    /**
     * 将字符串转换为Uri对象
     *
     * @param uriAsString
     * @return Uri ，转换失败则返回null
     */
    public static Uri parseUri( String uriAsString ) {

        if ( uriAsString == null ) {
            Logger.e( TAG, "UriUtil:parseUri,uriAsString is null" );
            return null;
        }
        Uri uri = null;

        try {
            uri = Uri.parse( uriAsString );
        }
        catch (Exception e)
        {
            Logger.e(TAG, "UriUtil:parseUri");
        }

        return uri;
    }
}
