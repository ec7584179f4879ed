package com.dortefen.client.share.utils;

import android.net.Uri;
import android.text.TextUtils;

/**
 * 分享图片地址的分类及url参数读写
 */
public class UrlUtils {

    public static boolean isHttpUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String lower = url.trim().toLowerCase();
        return lower.startsWith("http://") || lower.startsWith("https://");
    }

    /**
     * 资源id形式的地址：全部为数字
     */
    public static boolean isResUrl(String url) {
        return !TextUtils.isEmpty(url) && url.length() < 11 && TextUtils.isDigitsOnly(url);
    }

    public static String getValueFromUrl(String url, String key) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(key)) {
            return null;
        }
        try {
            return Uri.parse(url).getQueryParameter(key);
        } catch (Exception e) {
            return null;
        }
    }

    public static String urlAddParam(String url, String key, String value) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(key)) {
            return url;
        }
        String param = key + "=" + Uri.encode(value == null ? "" : value);
        int hash = url.indexOf('#');
        String fragment = hash >= 0 ? url.substring(hash) : "";
        String base = hash >= 0 ? url.substring(0, hash) : url;
        String sep = base.contains("?") ? (base.endsWith("?") || base.endsWith("&") ? "" : "&") : "?";
        return base + sep + param + fragment;
    }
}
