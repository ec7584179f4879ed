package com.dortefen.bangjob.common.utils;

/**
 * 把文本中的 \\uXXXX 转义还原成字符，其余字符原样保留。
 */
public class UnicodeDecoder {

    public static String getUtf8String(String str) {
        if (str == null || str.indexOf("\\u") < 0) {
            return str;
        }
        StringBuilder sb = new StringBuilder(str.length());
        int i = 0;
        while (i < str.length()) {
            char c = str.charAt(i);
            if (c == '\\' && i + 5 < str.length() && str.charAt(i + 1) == 'u'
                    && isHex4(str.substring(i + 2, i + 6))) {
                sb.append((char) Integer.parseInt(str.substring(i + 2, i + 6), 16));
                i += 6;
            } else {
                sb.append(c);
                i++;
            }
        }
        return sb.toString();
    }

    private static boolean isHex4(String s) {
        for (int k = 0; k < s.length(); k++) {
            if (Character.digit(s.charAt(k), 16) < 0) {
                return false;
            }
        }
        return true;
    }
}
