/*
 * Caches one user-agent string for the process: a value given through setUserAgent wins, otherwise
 * the WebView default is fetched and kept.
 */
package com.dortefen.bangbang.uicomponents;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebSettings;

public class IMUserAgent {
    private static String mUserAgent = "";

    public static void setUserAgent(String userAgent) {
        mUserAgent = userAgent;
    }

    public static String getUserAgent(Context context) {
        if (!TextUtils.isEmpty(mUserAgent)) {
            return mUserAgent;
        }
        // A null context yields an empty string without caching anything. A failed lookup leaves
        // the cached value unchanged.
        if (context == null) {
            return "";
        }
        try {
            mUserAgent = WebSettings.getDefaultUserAgent(context);
        } catch (Exception e) {
        }
        return mUserAgent;
    }
}
