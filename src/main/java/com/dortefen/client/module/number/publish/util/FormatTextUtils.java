package com.dortefen.client.module.number.publish.util;

/**
 * 展示文字的截断
 */
public class FormatTextUtils {

    /**
     * 超过maxLen个字符时截断并以"..."结尾；maxLen不大于0时不截断
     */
    public static String subStrByLen(String str, int maxLen) {
        if (str == null) {
            return "";
        }
        if (maxLen <= 0 || str.length() <= maxLen) {
            return str;
        }
        return str.substring(0, maxLen) + "...";
    }
}
