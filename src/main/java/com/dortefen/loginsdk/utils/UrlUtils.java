package com.dortefen.loginsdk.utils;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Map;

public final class UrlUtils {
    private UrlUtils() {
    }

    /**
     * 把参数追加到地址的查询串上，地址里已有的同名参数保留原值
     */
    public static String buildUrl(Map<String, String> params, String baseUrl) {
        if (TextUtils.isEmpty(baseUrl) || params == null || params.isEmpty()) {
            return baseUrl;
        }
        Uri uri = Uri.parse(baseUrl);
        Uri.Builder builder = uri.buildUpon();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getKey() != null && e.getValue() != null && uri.getQueryParameter(e.getKey()) == null) {
                builder.appendQueryParameter(e.getKey(), e.getValue());
            }
        }
        return builder.build().toString();
    }

    /**
     * 去掉首尾空白；没有协议头的地址补 https
     */
    public static String formatUrl(String url) {
        if (url == null) {
            return "";
        }
        String trimmed = url.trim();
        if (trimmed.isEmpty() || trimmed.contains("://")) {
            return trimmed;
        }
        return (trimmed.startsWith("//") ? "https:" : "https://") + trimmed;
    }
}
