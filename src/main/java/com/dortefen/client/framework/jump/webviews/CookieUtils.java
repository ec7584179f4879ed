package com.dortefen.client.framework.jump.webviews;

import android.webkit.CookieManager;

/**
 * WebView 的 Cookie 管理
 */
public final class CookieUtils {

    private CookieUtils() {
    }

    /**
     * 打开 Cookie 并返回 CookieManager；系统 WebView 不可用时返回 null
     */
    public static CookieManager synCookies() {
        try {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            return cookieManager;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void clearWebCookie() {
        CookieManager cookieManager = synCookies();
        if (cookieManager != null) {
            cookieManager.removeAllCookies(null);
            cookieManager.flush();
        }
    }
}
