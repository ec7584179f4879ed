package com.common.gmacs.utils;

public class StringUtil {
    public static String replaceNull(String s) {
        return s == null ? "" : s;
    }
}
