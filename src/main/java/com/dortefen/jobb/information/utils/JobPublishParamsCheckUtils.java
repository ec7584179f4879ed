/*
 * Validates the fields of a job posting form and reports each problem as a message for the user.
 * Each check method returns an empty string when the input passes, or the message for the first
 * rule it breaks. Null or empty input is tested first through StringUtils.isNullOrEmpty, then
 * length and character rules in a fixed order. checkWorkPlace and checkCompanyPlace pass straight
 * through to checkWorkAddress and checkCompanyAddress, while checkChinese and checkLetter return
 * booleans instead of messages. The compiled patterns are static and shared by all callers; the
 * class keeps no other state.
 */
package com.dortefen.jobb.information.utils;

import android.text.TextUtils;

import com.dortefen.client.core.utils.StringUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JobPublishParamsCheckUtils {

    private static Pattern exp = Pattern.compile("^[\\s\\S]{2,}$");
    private static Pattern exp1 = Pattern.compile("^(.){2,12}$");
    private static Pattern exp2 = Pattern.compile("^[\\w\\u4e00-\\u9fa5（）()\\+#/]*$");

    private static Pattern exp3 = Pattern.compile("^[a-zA-Z0-9]*$");
    /**
     * Accepts one or more characters, each an ASCII letter, a digit, a CJK ideograph from U+4E00
     * to U+9FA5, or an ASCII or full-width parenthesis; used by checkCompanyName.
     */
    private static Pattern exp4 = Pattern.compile("^[a-zA-Z0-9\\u4E00-\\u9FA5()（）]+$");

    private static Pattern exp5 = Pattern.compile("\\s*|\t|\r|\n");

    private static Pattern exp6 = Pattern.compile("^[0-9]*$");
    /**
     * One or more ASCII letters or CJK ideographs and nothing else, so digits, spaces and
     * punctuation fail; shared by checkContact, newCheckContact and checkIdentity.
     */
    private static Pattern exp7 = Pattern.compile("^[a-zA-Z\\u4e00-\\u9fa5]+$");
    //联系电话
    private static Pattern exp8 = Pattern.compile("(^(0\\d{2,3})?-?([2-9]\\d{6,7})(-\\d{1,5})?$)|"
                    + "(^((\\(\\d{3}\\))|(\\d{0}))?(13|14|15|17|18|16|19)\\d{9}$)|(^(400|800)\\d{7}(-\\d{1,6})?$)|(^(95013)\\d{6,8}$)");
    /**
     * Checks only the shape of an 18-character ID: groups of 6, 4, 2, 2 and 3 digits, then a final
     * digit or an uppercase X, so a lowercase x fails.
     */
    private static Pattern exp9 = Pattern.compile("^(\\d{6})(\\d{4})(\\d{2})(\\d{2})(\\d{3})([0-9]|X)$");
    /**
     * Two to six characters of any kind except line terminators; used only for the length rule in
     * checkLegalName.
     */
    private static Pattern exp10 = Pattern.compile("^(.){2,6}$");
    /**
     * Letters, digits, underscore and CJK ideographs; the star also lets the empty string match,
     * but checkLegalName tests emptiness and length first.
     */
    private static Pattern exp11 = Pattern.compile("^[\\w\\d\\u4e00-\\u9fa5]*$");

    /**
     * One to 30 characters, each an ASCII letter, a digit or a CJK ideograph.
     */
    private static Pattern exp12 = Pattern.compile("^[a-zA-Z0-9\\u4e00-\\u9fa5]{1,30}$");
    private static Pattern exp13 = Pattern.compile("^[\\u4e00-\\u9fa5\\w.+-。\\、_\\#\\(\\)\\（\\）\\[\\]\\@/]{1,}$");
    /**
     * Matches when at least one CJK ideograph appears anywhere; because the dot skips line
     * terminators, a string containing a newline does not match.
     */
    private static Pattern exp14 = Pattern.compile("^.*[\\u4e00-\\u9fa5]{1,}.*");

    /**
     * A hyphen that is escaped inside the class stands for itself, so this set is CJK ideographs,
     * word characters and the listed punctuation, with at least one character required.
     */
    private static Pattern exp15 = Pattern.compile("^[\u4e00-\u9fa5\\w\\.\\+\\-\\。\\、_\\#\\(\\)\\（\\）\\[\\]\\@/]+$");
    /**
     * ASCII letters only, at least one.
     */
    private static Pattern exp16 = Pattern.compile("^[a-zA-Z]+$");

    public JobPublishParamsCheckUtils() {
    }

    /**
     * 检查职位名称
     */
    public static String checkJobName(String jobname) {
        if (StringUtils.isNullOrEmpty(jobname)) {
            return "请输入职位名称";
        }
        // Rules are tested in this order and only the first failure is reported. This pattern
        // needs 2 to 12 characters, none of them a line break.
        Matcher m = exp1.matcher(jobname);
        // All matchers are created up front, but each one runs only when its if statement calls
        // matches().
        Matcher m1 = exp13.matcher(jobname);
        Matcher m2 = exp14.matcher(jobname);
        Matcher m3 = exp15.matcher(jobname);
        if (!m.matches()) {
            return "职位名称只能输入2-12个字";
        }

        if (!m1.matches()) {
            return "职位名称只能输入汉字、字母或数字";
        }

        // Needs at least one CJK ideograph, so "Java" passes the length and character rules and
        // stops here with the request to add Chinese text.
        if (!m2.matches()) {
            return "请添加中文描述";
        }

        // Last rule, applied only after the three above have passed.
        if (!m3.matches()) {
            return "请输入有效的职位名称";
        }
        return "";
    }

    /**
     * 检查公司别名
     */
    public static String checkAlias(String alias) {
        if (StringUtils.isNullOrEmpty(alias)) {
            return "请输入公司或店铺别称";
        }
        // length() counts UTF-16 units, so a single character fails; there is no upper bound.
        if(alias.length() < 2){
            return "公司或店铺别称不能少于2个字";
        }
        return  "";
    }

    /**
     * 检查公司地址
     */
    public static String checkCompanyAddress(String address) {
        if (StringUtils.isNullOrEmpty(address)) {
            return "请完善公司地址信息";
        }
        int length = address.length();
        // Both bounds are inclusive: a 3-character address fails and a 50-character one passes.
        if (length < 4 || length > 50) {
            return "详细地址请填写4-50个字";
        }
        return  "";
    }

    /**
     * 检查上班地址
     */
    public static String checkWorkAddress(String address) {
        // The only rule is that the address is not empty; length and characters are not checked.
        if (StringUtils.isNullOrEmpty(address)) {
            return "请输入详细地址";
        }
        return "";
    }

    /**
     * 检查工作地
     */
    public static String checkWorkPlace(String address) {
        // Returns the delegate's result either way: its message on failure, or the empty string.
        String s = checkWorkAddress(address);
        if (!TextUtils.isEmpty(s)) {
            return s;
        }
        return "";
    }


    /**
     * 检查公司地址或店铺地址
     */
    public static String checkCompanyPlace(String address) {
        // Returns checkCompanyAddress's result unchanged, so the same 4–50 rule applies.
        String s = checkCompanyAddress(address);
        if (!TextUtils.isEmpty(s)) {
            return s;
        }
        return "";
    }

    public static void workPlaceLogger(String check, String type) {
        if ("公司或店铺地址不能少于4个字".equals(check)) {
        } else if ("公司或店铺地址不能多于50个字".equals(check)) {
        }
    }


    /**
     * 公司名称是否正确
     */
    public static String checkCompanyName(String companyname) {
        if (StringUtils.isNullOrEmpty(companyname)) {
            return "请输入公司或店铺名称";
        }
        // Length rules run before the pattern, so "A" gets the too-short message even though its
        // characters are allowed.
        int nameLength = companyname.length();
        if (nameLength < 2) {
            return "公司或店铺名称不能少于2个字";
        }
        if (nameLength > 50) {
            return "公司或店铺名称不能多于50个字";
        }
        // Only ASCII letters, digits, CJK ideographs and brackets match this pattern, so spaces
        // are rejected here.
        Matcher m = exp4.matcher(companyname);
        if (!m.matches()) {
            return "公司或店铺名称只允许输入汉字、字母、数字及括号";
        }

        return "";
    }
    /**
     * 公司名称是否正确
     */
    public static String checkNewCompanyName(String companyname) {
        // Checks only that the name is present, with no length or character rules.
        if (StringUtils.isNullOrEmpty(companyname)) {
            return "请输入公司或店铺名称";
        }
        return "";
    }
    /**
     * 联系人姓名是否正确
     */
    public static String checkContact(String contact) {
        if (StringUtils.isNullOrEmpty(contact)) {
            return "请输入姓名";
        }
        // Length 2–6 is tested before the characters: "张三" passes, while "张三1" has a valid length
        // and fails exp7 because of the digit.
        int nameLength = contact.length();
        if (nameLength < 2) {
            return "姓名不能少于2个字";
        }
        if (nameLength > 6) {
            return "姓名不能多于6个字";
        }
        Matcher m = exp7.matcher(contact);
        if (!m.matches()) {
            return "姓名只允许输入汉字、字母";
        }
        return "";
    }

    /**
     * 联系人姓名是否正确
     */
    public static String newCheckContact(String contact) {
        if (StringUtils.isNullOrEmpty(contact)) {
            return "请输入姓名";
        }
        int nameLength = contact.length();
        if (nameLength < 2) {
            return "姓名不能少于2个字";
        }
        // Same rules as checkContact, but up to 12 characters are allowed.
        if (nameLength > 12) {
            return "姓名不能多于12个字";
        }
        Matcher m = exp7.matcher(contact);
        if (!m.matches()) {
            return "姓名只允许输入汉字、字母";
        }
        return "";
    }

    /**
     * 电话号码是否正确
     */
    public static String checkPhone(String phoneNum) {
        if (StringUtils.isNullOrEmpty(phoneNum)) {
            return "请输入联系电话";
        }
        // Four forms pass: a landline with an optional 0-prefixed area code, optional hyphen, 7–8
        // digit number starting 2–9 and optional extension; an 11-digit mobile starting 13–19; 400
        // or 800 plus 7 digits; or 95013 plus 6–8 digits. Example: "010-62345678" matches the
        // first form.
        Matcher m = exp8.matcher(phoneNum);
        if (!m.matches()) {
            return "请输入有效电话号码";
        }

        return "";
    }

    /**
     * 检查身份证号
     */
    public static String checkIDCardNum(String idCardNum) {
        if (StringUtils.isNullOrEmpty(idCardNum)) {
            return "请输入身份证号";
        }
        // "123456789012345678" passes because every group is digits; the value is not checked
        // beyond its shape.
        Matcher m = exp9.matcher(idCardNum);
        if (!m.matches()) {
            return "请输入有效身份证号";
        }

        return "";
    }

    /**
     * 检查法人代表姓名
     */
    public static String checkLegalName(String legalName) {
        if (StringUtils.isNullOrEmpty(legalName)) {
            return "请输入法人代表";
        }
        //姓名需要2至6位
        Matcher m = exp10.matcher(legalName);
        Matcher m1 = exp11.matcher(legalName);
        if (!m.matches()) {
            return "法人代表名字只能输入2-6个字";
        }

        // Returns the same message as the length rule, so "张 三" has a valid length but still gets
        // the 2–6 message because of the space.
        if (!m1.matches()) {
            return "法人代表名字只能输入2-6个字";
        }
        return "";
    }

    /**
     * 检查营业执照注册号
     */
    public static String checkRegisterNum(String registerNum) {
        if (StringUtils.isNullOrEmpty(registerNum)) {
            return "请输入营业执照注册号";
        }
        //数字，字母或汉字 允许最大数量1到30
        Matcher m1 = exp12.matcher(registerNum);
        if (!m1.matches()) {
            return "请输入正确的营业执照注册号";
        }
        return "";
    }


    public static String checkIdentity(String identity) {
        if (StringUtils.isNullOrEmpty(identity)) {
            return "请输入职位/身份";
        }
        // Allows 2–7 characters, then the same letters-and-ideographs rule as contact names.
        int nameLength = identity.length();
        if (nameLength < 2) {
            return "职位或身份不能少于2个字";
        }
        if (nameLength > 7) {
            return "职位或身份不能多于7个字";
        }
        Matcher m = exp7.matcher(identity);
        if (!m.matches()) {
            return "职位或身份只允许输入汉字、字母";
        }
        return "";
    }

    // 匹配汉字
    public static boolean checkChinese(String words) {
        if (StringUtils.isNullOrEmpty(words)) {
            return false;
        }
        // "abc中" returns true, "abc" returns false.
        Matcher matcherSalary = exp14.matcher(words);
        return matcherSalary.matches();
    }

    public static boolean checkLetter(String words) {
        if (StringUtils.isNullOrEmpty(words)) {
            return false;
        }
        // True only when every character is an ASCII letter: "abc" is true, "ab1" is false.
        Matcher matcherSalary = exp16.matcher(words);
        return matcherSalary.matches();
    }
}
