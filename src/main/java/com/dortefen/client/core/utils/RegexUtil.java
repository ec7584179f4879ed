package com.dortefen.client.core.utils;

import java.util.regex.Pattern;

/**
 * 手机号、座机、邮箱与姓名的格式校验
 */
public class RegexUtil {

    /** 1 开头的 11 位手机号 */
    public static boolean checkMobile(String mobile) {
        return matches("^1[3-9]\\d{9}$", mobile);
    }

    /** 座机：区号（可带 -）加 7-8 位号码，可带分机号 */
    public static boolean checkTelphone(String phone) {
        return matches("^(0\\d{2,3}-?)?[1-9]\\d{6,7}(-\\d{1,6})?$", phone);
    }

    public static boolean checkEmail(String email) {
        return matches("^[\\w.+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$", email);
    }

    /** 姓名：2-20 个中文（可含间隔号·）或 2-20 个英文字母与空格 */
    public static boolean checkName(String name) {
        return matches("^[\\u4e00-\\u9fa5·]{2,20}$", name) || matches("^[A-Za-z][A-Za-z ]{1,19}$", name);
    }

    private static boolean matches(String regex, String input) {
        return input != null && Pattern.matches(regex, input.trim());
    }
}
