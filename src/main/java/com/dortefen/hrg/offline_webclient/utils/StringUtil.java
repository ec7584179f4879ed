package com.dortefen.hrg.offline_webclient.utils;

public class StringUtil {

    public static String getSafeString(String str) {
        return str == null ? "" : str;
    }

    public static boolean isHttpOrHttpsString(String url) {
        if (url == null) {
            return false;
        }
        String lower = url.toLowerCase();
        return lower.startsWith("http://") || lower.startsWith("https://");
    }
}
