package com.dortefen.jobb.information.utils;

public class StringUtils extends com.dortefen.jobb.audit.utils.StringUtils {

    public static boolean isNullOrEmpty(String str) {
        return isEmpty(str);
    }
}
