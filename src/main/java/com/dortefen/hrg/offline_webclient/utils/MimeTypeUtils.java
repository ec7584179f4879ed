package com.dortefen.hrg.offline_webclient.utils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 系统 MimeTypeMap 识别不了的常见前端资源后缀
 */
public class MimeTypeUtils {

    private static final Map<String, String> MIME_TYPES = new HashMap<>();

    static {
        MIME_TYPES.put("html", "text/html");
        MIME_TYPES.put("htm", "text/html");
        MIME_TYPES.put("js", "application/javascript");
        MIME_TYPES.put("mjs", "application/javascript");
        MIME_TYPES.put("css", "text/css");
        MIME_TYPES.put("json", "application/json");
        MIME_TYPES.put("svg", "image/svg+xml");
        MIME_TYPES.put("png", "image/png");
        MIME_TYPES.put("jpg", "image/jpeg");
        MIME_TYPES.put("jpeg", "image/jpeg");
        MIME_TYPES.put("gif", "image/gif");
        MIME_TYPES.put("webp", "image/webp");
        MIME_TYPES.put("ico", "image/x-icon");
        MIME_TYPES.put("woff", "font/woff");
        MIME_TYPES.put("woff2", "font/woff2");
        MIME_TYPES.put("ttf", "font/ttf");
    }

    public static String guessMimeTypeFromExtension(String extension) {
        if (extension == null) {
            return null;
        }
        return MIME_TYPES.get(extension.toLowerCase(Locale.ROOT));
    }
}
