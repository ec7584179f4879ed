package com.dortefen.zpb.resume.util;

public class NumberUtils {

    /**
     * 解析失败或为空时返回0
     */
    public static long parseLong(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
