/*
 * Validates the fields of a job-publishing and company-registration form. Every String-returning
 * check treats null and "" as empty and returns "" when the value passes. Otherwise it returns the
 * tip for the first rule that fails, usually tested in the order emptiness, length, then
 * characters. The precompiled static patterns are shared, so editing one such as
 * LETTERS_OR_CHINESE changes every field that uses it. checkChinese and checkLetter return a
 * boolean instead of a tip. No state is kept beyond the patterns, so the checks can be called in
 * any order.
 */
package com.dortefen.jobb.audit.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JobPublishParamsCheckUtils {
    private static Pattern ANY_MIN_TWO = Pattern.compile("^[\\s\\S]{2,}$");
    /**
     * Accepts 2 to 12 characters of any kind except line terminators, because '.' does not match
     * them, so a value containing a newline fails the length tip in checkJobName.
     */
    private static Pattern TWO_TO_TWELVE = Pattern.compile("^(.){2,12}$");
    private static Pattern JOB_NAME_CHARS = Pattern.compile("^[\\w\\u4e00-\\u9fa5（）()\\+#/]*$");
    private static Pattern ALPHANUMERIC = Pattern.compile("^[a-zA-Z0-9]*$");
    /**
     * One or more ASCII letters, digits, CJK ideographs in U+4E00–U+9FA5, and ASCII or full-width
     * parentheses.
     */
    private static Pattern ALPHANUMERIC_CHINESE_BRACKETS = Pattern.compile("^[a-zA-Z0-9\\u4E00-\\u9FA5()（）]+$");
    private static Pattern WHITESPACE_OR_CONTROL = Pattern.compile("\\s*|\t|\r|\n");
    private static Pattern DIGITS = Pattern.compile("^[0-9]*$");
    /**
     * At least one ASCII letter or CJK ideograph and nothing else; the contact and identity checks
     * share it, so digits, spaces and punctuation fail there.
     */
    private static Pattern LETTERS_OR_CHINESE = Pattern.compile("^[a-zA-Z\\u4e00-\\u9fa5]+$");
    /**
     * Four alternatives. A landline is an optional area code (0 plus 2–3 digits), an optional
     * hyphen, a 7–8 digit number starting 2–9 and an optional extension, e.g. "010-62345678". A
     * mobile is 13–19 plus nine digits, e.g. "13812345678". 400/800 numbers take seven digits and
     * an optional extension, and 95013 numbers take 6–8 more digits.
     */
    private static Pattern PHONE = Pattern.compile("(^(0\\d{2,3})?-?([2-9]\\d{6,7})(-\\d{1,5})?$)|(^((\\(\\d{3}\\))|(\\d{0}))?(13|14|15|17|18|16|19)\\d{9}$)|(^(400|800)\\d{7}(-\\d{1,6})?$)|(^(95013)\\d{6,8}$)");
    /**
     * Checks only the shape: 17 digits plus a final digit or uppercase X, 18 characters in all; a
     * lowercase x fails.
     */
    private static Pattern ID_CARD = Pattern.compile("^(\\d{6})(\\d{4})(\\d{2})(\\d{2})(\\d{3})([0-9]|X)$");
    private static Pattern TWO_TO_SIX = Pattern.compile("^(.){2,6}$");
    private static Pattern WORD_DIGIT_CHINESE = Pattern.compile("^[\\w\\d\\u4e00-\\u9fa5]*$");
    /**
     * One to 30 ASCII letters, digits or ideographs; a hyphen or space fails.
     */
    private static Pattern REGISTER_NUM = Pattern.compile("^[a-zA-Z0-9\\u4e00-\\u9fa5]{1,30}$");
    private static Pattern JOB_NAME = Pattern.compile("^[\\u4e00-\\u9fa5\\w.+-。\\、_\\#\\(\\)\\（\\）\\[\\]\\@/]{1,}$");
    // 中间有中文
    private static Pattern CONTAINS_CHINESE = Pattern.compile("^.*[\\u4e00-\\u9fa5]{1,}.*");
    /**
     * The literal characters 一 and 龥 bound the same U+4E00–U+9FA5 range as the escaped classes;
     * checkJobName applies this pattern last.
     */
    private static Pattern JOB_NAME_STRICT = Pattern.compile("^[一-龥\\w\\.\\+\\-\\。\\、_\\#\\(\\)\\（\\）\\[\\]\\@/]+$");
    /**
     * Non-empty runs of ASCII letters only.
     */
    private static Pattern LETTERS_ONLY = Pattern.compile("^[a-zA-Z]+$");

    /*  校验职位名称  */
    public static String checkJobName(String value) {
        String tips = "";
        // TextUtils.isEmpty treats null like "", so null input gets the prompt tip instead of
        // throwing.
        if (TextUtils.isEmpty(value)) {
            tips = "请输入职位名称";
        } else {
            // All four matchers are built up front but tested in order, so the tip names the first
            // failure. Example: "Sales" passes length and JOB_NAME but has no ideograph, giving
            // the Chinese-description tip; "销售A" passes all four and gives "".
            Matcher matcher_0 = TWO_TO_TWELVE.matcher(value);
            Matcher matcher_1 = JOB_NAME.matcher(value);
            Matcher matcher_2 = CONTAINS_CHINESE.matcher(value);
            Matcher matcher_3 = JOB_NAME_STRICT.matcher(value);
            if (!matcher_0.matches()) {
                tips = "职位名称只能输入2-12个字";
            } else if (!matcher_1.matches()) {
                tips = "职位名称只能输入汉字、字母或数字";
            } else if (!matcher_2.matches()) {
                tips = "请添加中文描述";
            } else if (!matcher_3.matches()) {
                tips = "请输入有效的职位名称";
            }
        }
        return tips;
    }

    /*  校验别名  */
    public static String checkAlias(String value) {
        String tips = "";
        if (TextUtils.isEmpty(value)) {
            tips = "请输入公司或店铺别名";
        } else {
            // Only a minimum is enforced; String.length counts UTF-16 units, so each ideograph
            // counts as one.
            if (value.length() < 2) {
                tips = "公司或店铺别名不能少于2个字";
            }
        }
        return tips;
    }


    /*  校验公司地址  */
    public static String checkCompanyAddress(String value) {
        String tips = "";
        if (TextUtils.isEmpty(value)) {
            tips = "请完善公司地址信息";
        } else {
            int length = value.length();
            // Bounds are inclusive: 4 and 50 characters pass, 3 and 51 fail.
            if (!(length >= 4 && length <= 50)) {
                tips = "详细地址请填写4-50个字";
            }
        }
        return tips;
    }

    /*  校验工作地址  */
    public static String checkWorkAddress(String value) {
        String tips = "";
        if (TextUtils.isEmpty(value)) {
            tips = "请输入详细地址";
        }
        return tips;
    }

    /*  校验工作地址  */
    public static String checkWorkPlace(String value) {
        String tips = "";
        // Returns exactly what checkWorkAddress returns, since a non-empty tip is passed through
        // and an empty one becomes "".
        tips = checkWorkAddress(value);
        if (!TextUtils.isEmpty(tips)) {
            return tips;
        }
        return "";
    }

    /*  校验公司地址  */
    public static String checkCompanyPlace(String value) {
        String tips = "";
        // Same pass-through of checkCompanyAddress's result.
        tips = checkCompanyAddress(value);
        if (!TextUtils.isEmpty(tips)) {
            return tips;
        }
        return "";
    }

    public static void workPlaceLogger(String tips, String value) {
        if ("公司或店铺地址不能少于4个字".equals(tips)) {
        } else if ("公司或店铺地址不能多于50个字".equals(tips)) {
        }
    }

    /*  校验公司或店铺名称  */
    public static String checkCompanyName(String value) {
        String tips = "";
        if (TextUtils.isEmpty(value)) {
            tips = "请输入公司或店铺名称";
        } else if (value.length() < 2) {
            tips = "公司或店铺名称不能少于2个字";
        } else if (value.length() > 50) {
            tips = "公司或店铺名称不能多于50个字";
        } else if (!ALPHANUMERIC_CHINESE_BRACKETS.matcher(value).matches()) {
            tips = "公司或店铺名称只允许输入汉字、字母、数字及括号";
        }
        return tips;
    }

    /*  校验新注册公司或店铺名称  */
    public static String checkNewCompanyName(String value) {
        String tips = "";
        // Only emptiness is checked here, with no length or character rule.
        if (TextUtils.isEmpty(value)) {
            tips = "请输入公司或店铺名称";
        }
        return tips;
    }

    /*  校验联系人  */
    public static String checkContact(String value) {
        String tips = "";
        if (TextUtils.isEmpty(value)) {
            tips = "请输入姓名";
        } else {
            int length = value.length();
            // Allowed length is 2 to 6 inclusive, then letters or ideographs only.
            if (length < 2) {
                tips = "姓名不能少于2个字";
            } else if (length > 6) {
                tips = "姓名不能多于6个字";
            } else if (!LETTERS_OR_CHINESE.matcher(value).matches()) {
                tips = "姓名只允许输入汉字、字母";
            }
        }
        return tips;
    }

    /*  校验联系人, 新的  */
    public static String newCheckContact(String value) {
        String tips = "";
        if (TextUtils.isEmpty(value)) {
            tips = "请输入姓名";
        } else {
            int length = value.length();
            if (length < 2) {
                tips = "姓名不能少于2个字";
            } else if (length > 12) {
                tips = "姓名不能多于12个字";
            } else if (!LETTERS_OR_CHINESE.matcher(value).matches()) {
                tips = "姓名只允许输入汉字、字母";
            }
        }
        return tips;
    }

    /*  校验联系电话  */
    public static String checkPhone(String value) {
        String tips = "";
        if (TextUtils.isEmpty(value)) {
            tips = "请输入联系电话";
        } else {
            // matches() must cover the whole string, so surrounding spaces make an otherwise valid
            // number fail.
            Matcher m_phone = PHONE.matcher(value);
            if (!m_phone.matches()) {
                tips = "请输入有效电话号码";
            }
        }
        return tips;
    }

    public static String checkIDCardNum(String value) {
        String tips = "";
        if (TextUtils.isEmpty(value)) {
            tips = "请输入身份证号";
        } else {
            Matcher matcher = ID_CARD.matcher(value);
            if (!matcher.matches()) {
                tips = "请输入有效身份证号";
            }
        }
        return tips;
    }

    /*  校验法人代表姓名  */
    public static String checkLegalName(String value) {
        String tips = "";
        if (TextUtils.isEmpty(value)) {
            tips = "请输入法人代表";
        } else {
            // Length 2–6 (no line terminators) is tested first, then the letter/digit/ideograph
            // set.
            Matcher matcher_0 = TWO_TO_SIX.matcher(value);
            Matcher matcher_1 = WORD_DIGIT_CHINESE.matcher(value);
            if (!matcher_0.matches()) {
                tips = "法人代表名字只能输入2-6个字";
            } else if (!matcher_1.matches()) {
                tips = "法人代表名字只能输入2-6个字";
            }
        }
        return tips;
    }

    /*  校验营业执照注册号  */
    public static String checkRegisterNum(String value) {
        String tips = "";
        if (TextUtils.isEmpty(value)) {
            tips = "请输入营业执照注册号";
        } else {
            // matches() requires the whole value to fit REGISTER_NUM, so a 31-character value
            // fails.
            Matcher matcher_0 = REGISTER_NUM.matcher(value);
            if (!matcher_0.matches()) {
                tips = "请输入正确的营业执照注册号";
            }
        }
        return tips;
    }

    /*  校验职位或身份  */
    public static String checkIdentity(String value) {
        String tips = "";
        if (TextUtils.isEmpty(value)) {
            tips = "请输入职位/身份";
        } else {
            int length = value.length();
            // Allowed length is 2 to 7 inclusive, then letters or ideographs only.
            if (length < 2) {
                tips = "职位或身份不能少于2个字";
            } else if (length > 7) {
                tips = "职位或身份不能多于7个字";
            } else if (!LETTERS_OR_CHINESE.matcher(value).matches()) {
                tips = "职位或身份只允许输入汉字、字母";
            }
        }
        return tips;
    }

    /*  检测是否包含中文  */
    public static boolean checkChinese(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        } else {
            // matches() needs the whole string covered; because '.' skips line terminators, a
            // value containing a newline returns false even when it holds ideographs.
            Matcher matcher = CONTAINS_CHINESE.matcher(value);
            if (matcher.matches()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 根据规则检测 value 内是否为 字母
     *
     * @param value
     * @return boolean 真假 pattern
     */
    public static boolean checkLetter(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        } else {
            // "abc" gives true; "ab1" or a value with any non-ASCII letter gives false.
            Matcher matcher = LETTERS_ONLY.matcher(value);
            if (matcher.matches()) {
                return true;
            }
            return false;
        }
    }
}
