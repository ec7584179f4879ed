package com.dortefen.loginsdk.utils;

public final class StringUtils {
    private StringUtils() {
    }

    /**
     * 字节长度：ASCII 字符记 1，其余（如汉字）记 2
     */
    public static int getByteLength(String s) {
        int len = 0;
        for (int i = 0; i < s.length(); i++) {
            len += s.charAt(i) < 0x80 ? 1 : 2;
        }
        return len;
    }

    public static boolean containsSpace(String s) {
        for (int i = 0; i < s.length(); i++) {
            if (Character.isWhitespace(s.charAt(i)) || s.charAt(i) == '\u3000') {
                return true;
            }
        }
        return false;
    }
}
