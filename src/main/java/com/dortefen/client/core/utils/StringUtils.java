package com.dortefen.client.core.utils;

import android.text.TextUtils;

import java.util.Collection;
import java.util.regex.Pattern;

public final class StringUtils {

    private static final Pattern CHINESE = Pattern.compile("^[\\u4e00-\\u9fa5]+$");
    private static final Pattern ENGLISH = Pattern.compile("^[A-Za-z]+$");

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    /**
     * null、空串以及 "null"（不分大小写）都算空
     */
    public static boolean isNullOrEmpty(CharSequence str) {
        return isEmpty(str) || "null".equalsIgnoreCase(str.toString().trim());
    }

    /**
     * 只含空白字符也算空
     */
    public static boolean isBlank(CharSequence str) {
        return str == null || str.toString().trim().length() == 0;
    }

    public static boolean isNotBlank(CharSequence str) {
        return !isBlank(str);
    }

    public static boolean equals(CharSequence a, CharSequence b) {
        return TextUtils.equals(a, b);
    }

    public static String getSafeString(String str) {
        return str == null ? "" : str;
    }

    public static String getSafeStringFromEmpty(String str, String def) {
        return isEmpty(str) ? def : str;
    }

    public static boolean isHttpOrHttpsUrl(String url) {
        if (isEmpty(url)) {
            return false;
        }
        String lower = url.trim().toLowerCase();
        return lower.startsWith("http://") || lower.startsWith("https://");
    }

    /**
     * 把 src 中所有 target 换成 replacement；任一为 null 时原样返回
     */
    public static String replace(String src, String target, String replacement) {
        if (src == null || isEmpty(target) || replacement == null) {
            return src;
        }
        return src.replace(target, replacement);
    }

    public static String join(Collection<?> items, String separator) {
        if (items == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Object item : items) {
            if (sb.length() > 0) {
                sb.append(separator);
            }
            sb.append(item);
        }
        return sb.toString();
    }

    public static String join(Object[] items, String separator) {
        return items == null ? "" : join(java.util.Arrays.asList(items), separator);
    }

    public static boolean isChinese(String str) {
        return str != null && CHINESE.matcher(str).matches();
    }

    public static boolean isEnglish(String str) {
        return str != null && ENGLISH.matcher(str).matches();
    }

    /**
     * 用 separator 把 str 接在 src 后面；src 为空时直接返回 str
     */
    public static String appondStr(String src, String str, String separator) {
        if (isEmpty(src)) {
            return getSafeString(str);
        }
        if (isEmpty(str)) {
            return src;
        }
        return src + getSafeString(separator) + str;
    }

    /**
     * null、空串或只含空白字符
     */
    public static boolean isOnlyContainSpace(String str) {
        return isBlank(str);
    }

    public static boolean notHttpOrHttpsUrl(String url) {
        return !isHttpOrHttpsUrl(url);
    }

    /**
     * 把 text 中的 searchList[i] 一次性换成 replacementList[i]（替换结果不再参与替换）
     */
    public static String replaceEach(String text, String[] searchList, String[] replacementList) {
        return org.apache.commons.lang3.StringUtils.replaceEach(text, searchList, replacementList);
    }
}
