package com.dortefen.loginsdk.utils;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 通行证请求携带的 cookie
 */
public final class CookieUtils {
    private static final Map<String, String> COOKIES = new ConcurrentHashMap<>();

    private CookieUtils() {
    }

    public static void saveCookies(Context context, Map<String, String> columns) {
        for (Map.Entry<String, String> e : columns.entrySet()) {
            if (e.getValue() == null) {
                COOKIES.remove(e.getKey());
            } else {
                COOKIES.put(e.getKey(), e.getValue());
            }
        }
    }

    public static void clear() {
        COOKIES.clear();
    }

    /**
     * @return Cookie 请求头，没有 cookie 时为 null
     */
    public static String header() {
        if (COOKIES.isEmpty()) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : COOKIES.entrySet()) {
            if (sb.length() > 0) {
                sb.append("; ");
            }
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        return sb.toString();
    }
}
