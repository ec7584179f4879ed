package com.dortefen.loginsdk.activity;

import android.text.InputFilter;
import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 用户名输入的过滤与校验
 */
public final class UserUtils {
    /** 用户名只允许汉字、字母、数字和 _ @ . - */
    private static final Pattern LEGAL = Pattern.compile("[\\u4e00-\\u9fa5A-Za-z0-9_@.\\-]*");

    /** 输入时去掉空白字符 */
    public static final InputFilter filter = (source, start, end, dest, dstart, dend) -> {
        StringBuilder sb = null;
        for (int i = start; i < end; i++) {
            if (Character.isWhitespace(source.charAt(i))) {
                if (sb == null) {
                    sb = new StringBuilder(source.subSequence(start, i));
                }
            } else if (sb != null) {
                sb.append(source.charAt(i));
            }
        }
        return sb;
    };

    private UserUtils() {
    }

    public static boolean hasIllegalCode(String userName) {
        return !TextUtils.isEmpty(userName) && !LEGAL.matcher(userName).matches();
    }
}
