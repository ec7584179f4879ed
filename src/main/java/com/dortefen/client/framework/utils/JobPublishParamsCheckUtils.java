/*
 * Validates the fields of the job-publishing and personal-information forms. Each String check
 * returns an empty string when the input passes, or an error message for the first rule it breaks,
 * so callers test the result for emptiness. The precompiled static patterns are shared by the
 * checks and hold no per-call state. The logger methods take a message from a check and, by exact
 * text comparison, send a matching ZCMTrace event, so checks and loggers must keep identical
 * message strings. checkJobInfo alone shows a toast, and the work-place checks read their error
 * text from resources through Docker's global context.
 */
package com.dortefen.client.framework.utils;

import android.content.Context;
import android.text.TextUtils;

import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.R;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.zlog.page.PageInfo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 发布职位个人信息各栏目检查
 */
public class JobPublishParamsCheckUtils {
    private static Pattern exp = Pattern.compile("^[\\s\\S]{2,}$"); //2个字以上
    private static Pattern exp1 = Pattern.compile("^(.){2,12}$");   // 2-12个字
    private static Pattern exp2 = Pattern.compile("^[\\w\\u4e00-\\u9fa5（）()\\+#/]*$");   // 字母 、数字、下划线、汉字、+、括号、#、/
    private static Pattern exp3 = Pattern.compile("^[a-zA-Z0-9]*$");   // 字母 、数字
    private static Pattern exp4 = Pattern.compile("^[a-zA-Z0-9\\u4E00-\\u9FA5()（）]+$"); //字母、数字、括号（英文或中文）、汉字
    /**
     * Removes every whitespace run, tabs and line breaks included, so checkJobInfo counts only
     * visible characters.
     */
    private static Pattern exp5 = Pattern.compile("\\s*|\t|\r|\n");//去空格 、换行符等
    private static Pattern exp6 = Pattern.compile("^[0-9]*$");// 填写拉入招聘人数
    private static Pattern exp7 = Pattern.compile("^[a-zA-Z\\u4e00-\\u9fa5]+$");// 汉字,英文
    /**
     * Accepts four forms: a landline with an optional 0-led area code, an optional dash and an
     * optional dash extension; an 11-digit mobile starting 13 to 19 with an optional three-digit
     * bracket prefix; 400 or 800 plus seven digits with an optional extension; or 95013 plus 6 to
     * 8 digits. E.g. 010-23456789 and 13812345678 pass, while 12345678 fails because a local
     * number must start with 2-9.
     */
    private static Pattern exp8 = Pattern.compile("(^(0\\d{2,3})?-?([2-9]\\d{6,7})(-\\d{1,5})?$)|(^((\\(\\d{3}\\))|(\\d{0}))?(13|14|15|17|18|16|19)\\d{9}$)|(^(400|800)\\d{7}(-\\d{1,6})?$)|(^(95013)\\d{6,8}$)");//电话号码校验
    /**
     * Exactly 17 digits, then a digit or an uppercase X; a lowercase x fails, and the groups are
     * not range-checked.
     */
    private static Pattern exp9 = Pattern.compile("^(\\d{6})(\\d{4})(\\d{2})(\\d{2})(\\d{3})([0-9]|X)$");//身份证校验 18位
    private static Pattern exp10 = Pattern.compile("^(.){2,6}$");   // 2-6个字
    private static Pattern exp11 = Pattern.compile("^[\\w\\d\\u4e00-\\u9fa5]*$");   // 字母 、数字、下划线、汉字
    private static Pattern exp12 = Pattern.compile("^[a-zA-Z0-9\\u4e00-\\u9fa5]{1,30}$");   // 字母 、数字、汉字
    private static Pattern exp13 = Pattern.compile("^[\\u4e00-\\u9fa5\\w.+\\-。\\、_\\#\\(\\)\\（\\）\\[\\]\\@/]{1,}$");// 汉字数字下划线字母.+-。、_#()（）[]@/
    /**
     * Needs at least one character in the CJK range; because the dots do not match line breaks,
     * any input containing a line break fails.
     */
    private static Pattern exp14 = Pattern.compile("^.*[\\u4e00-\\u9fa5]{1,}.*");
    private static Pattern exp15 = Pattern.compile("^[\u4E00-\u9FA5\\w\\.\\+\\-\\。\\、_\\#\\(\\)\\（\\）\\[\\]\\@/]+$");// 汉字数字下划线字母.+-。、_#()（）[]@/
    private static Pattern exp16 = Pattern.compile("^[a-zA-Z]+$");// 字母

    /**
     * 职位名称校验
     */
    public static String checkJobName(String input) {
        if (StringUtils.isNullOrEmpty(input)) {
            return "请输入职位名称";
        }
        // The rules run in a fixed order and the first failure is returned: length 2-12, allowed
        // character set, at least one CJK character, then exp15's set. E.g. abc passes the first
        // two and gets the prompt to add Chinese.
        Matcher m = exp1.matcher(input);
        Matcher m1 = exp13.matcher(input);
        Matcher m2 = exp14.matcher(input);
        Matcher m3 = exp15.matcher(input);
        if (!m.matches()) {
            return "职位名称只能输入2-12个字";
        }
        if (!m1.matches()) {
            return "职位名称只能输入汉字、字母或数字";
        }
        if (!m2.matches()) {
            return "请添加中文描述";
        }
        if (!m3.matches()) {
            return "请输入有效的职位名称";
        }
        return "";
    }

    /**
     * 公司或店铺别名检查
     */
    public static String checkAlias(String input) {
        if (StringUtils.isNullOrEmpty(input)) {
            return "请输入公司或店铺别称";
        }

        // length() counts UTF-16 chars, so two CJK characters already meet the minimum.
        if (input.length() < 2) {
            return "公司或店铺别称不能少于2个字";
        }

        return "";
    }

    /**
     * 职位信息校验：不能少于10个字、不能多于2000个字
     */
    public static String checkJobInfo(String input, Context context) {
        // Only this check shows a toast itself; the same resource text is also returned.
        if (StringUtils.isNullOrEmpty(input)) {
            String text = context.getResources().getString(R.string.client_framework_job_publish_info_info_pattern);
            IMCustomToast.makeText(context, text, 2).show();
            return text;
        }

        Matcher matcher = exp5.matcher(input);

        String replaceString = matcher.replaceAll("");

        // The limits apply to the text with whitespace removed, e.g. a 12-character input with 3
        // spaces counts as 9 and is rejected.
        if (!StringUtils.isNullOrEmpty(replaceString)) {
            if (replaceString.length() < 10) {
                return "请至少输入10个字";
            }
            if (replaceString.length() > 2000) {
                return "职位简介不能超过2000字，请勿输入电话/QQ等联系方式";
            }
        }
        return "";
    }

    /**
     * 招聘人数的校验
     */
    public static String checkperpleNumber(String number) {
        if (StringUtils.isNullOrEmpty(number)) {
            return "请输入招聘人数";
        }
        // The literal 若干 is accepted as-is; any other value must be digits only, not all zeros,
        // and at most 3 characters. E.g. 0 and 000 fail as all zeros, 1000 fails on length, and
        // 007 passes.
        if (!"若干".equals(number)) {
            if (!(exp6.matcher(number).matches() && !number.matches("0+"))
                    || number.length() > 3) {
                return "招聘人数只能输入1-999的阿拉伯数字或“若干”";
            }
        }
        return "";
    }

    /**
     * 公司地址校验
     */
    public static String checkCompanyAddress(String address) {
        if (StringUtils.isNullOrEmpty(address)) {
            return "请完善公司地址信息";
        }
        int length = address.length();

        // Both bounds are inclusive: 4 and 50 characters pass.
        if (length < 4 || length > 50) {
            return "详细地址请填写4-50个字";
        }
        return "";
    }

    /**
     * 工作地点校验
     */
    public static String checkWorkAddress(String address) {
        if (StringUtils.isNullOrEmpty(address)) {
            return "请输入详细地址";
        }
        return "";
    }

    public static String checkWorkPlace(String address) {
        String str = checkWorkAddress(address);
        if (!TextUtils.isEmpty(str)) {
            return str;
        }
        return "";
    }

    /**
     * 先校验详细地址，再校验所选区域；没有区域时返回“工作地点有误”
     */
    public static String checkWorkPlace(String address, int dispLocalId, int circleId) {
        // The address rule runs first, so an empty address is reported before a bad area id.
        String str = checkWorkPlace(address);
        if (!TextUtils.isEmpty(str)) {
            return str;
        }
        // Zero or a negative id counts as no area and gets the resource error text.
        if (dispLocalId <= 0) {
            return Docker.getGlobalContext().getString(R.string.client_framework_job_check_work_space_id_error);
        }
        return "";
    }

    public static String checkCompanyPlace(String address) {
        String str = checkCompanyAddress(address);
        if (!TextUtils.isEmpty(str)) {
            return str;
        }
        return "";
    }

    // 工作地点的校验
    public static String checkWorkArea(String area) {
        if (TextUtils.isEmpty(area)) {
            return Docker.getGlobalContext().getString(R.string.client_framework_job_check_work_area_empty_error);
        }

        return "";
    }

    /**
     * 工作地点日志记录
     *
     * @param pageInfo 页面信息
     * @param msg      日志描述
     * @param refer    上报refer
     */
    public static void workPlaceLogger(PageInfo pageInfo, String msg, String refer) {
        // Matching is by exact message text, so only these two strings cause a trace; any other
        // message, including an empty one, does nothing.
        if ("公司或店铺地址不能少于4个字".equals(msg)) {
            ZCMTrace.trace(pageInfo, "bjob_grzl_company_address_min", refer);
        } else if ("公司或店铺地址不能多于50个字".equals(msg)) {
            ZCMTrace.trace(pageInfo, "bjob_grzl_company_address_max", refer);
        }
    }

    /**
     * 公司名称校验 汉字、字母、数字及括号 2-50个字
     */
    public static String checkCompanyName(String name) {
        if (StringUtils.isNullOrEmpty(name)) {
            return "请输入公司或店铺名称";
        }
        int length = name.length();
        if (length < 2) {
            return "公司或店铺名称不能少于2个字";
        }

        if (length > 50) {
            return "公司或店铺名称不能多于50个字";
        }

        // Characters are checked only after the length bounds, so the length message is returned
        // when both rules fail.
        Matcher matcher = exp4.matcher(name);
        if (!matcher.matches()) {
            return "公司或店铺名称只允许输入汉字、字母、数字及括号";
        }

        return "";
    }

    /**
     * Only presence is checked, without checkCompanyName's length and character rules.
     */
    public static String checkNewCompanyName(String name) {
        if (StringUtils.isNullOrEmpty(name)) {
            return "请输入公司或店铺名称";
        }

        return "";
    }

    /**
     * 公司名称埋点
     *
     * @param pageInfo 页面信息
     * @param msg      日志描述
     * @param refer    上报refer
     */
    public static void companyNameLogger(PageInfo pageInfo, String msg, String refer) {
        // These three strings must stay identical to checkCompanyName's messages, or the matching
        // trace event is never sent.
        if ("公司或店铺名称不能少于2个字".equals(msg)) {
            ZCMTrace.trace(pageInfo, "bjob_grzl_company_name_min", refer);
        } else if ("公司或店铺名称不能多于50个字".equals(msg)) {
            ZCMTrace.trace(pageInfo, "bjob_grzl_company_name_max", refer);
        } else if ("公司或店铺名称只允许输入汉字、字母、数字及括号".equals(msg)) {
            ZCMTrace.trace(pageInfo, "bjob_grzl_company_name_violatestr", refer);
        }
    }

    /**
     * 联系人姓名校验 汉字或字母，2-6个字
     */
    public static String checkContact(String contact) {
        if (StringUtils.isNullOrEmpty(contact)) {
            return "请输入姓名";
        }

        int length = contact.length();
        if (length < 2) {
            return "姓名不能少于2个字";
        }

        if (length > 6) {
            return "姓名不能多于6个字";
        }

        // E.g. Li passes, while Li Lei fails exp7 because of its space.
        Matcher matcher = exp7.matcher(contact);
        if (!matcher.matches()) {
            return "姓名只允许输入汉字、字母";
        }

        return "";
    }

    /**
     * Same rules as checkContact, but allows up to 12 characters.
     */
    public static String newCheckContact(String contact) {
        if (StringUtils.isNullOrEmpty(contact)) {
            return "请输入姓名";
        }

        int length = contact.length();
        if (length < 2) {
            return "姓名不能少于2个字";
        }

        if (length > 12) {
            return "姓名不能多于12个字";
        }

        Matcher matcher = exp7.matcher(contact);
        if (!matcher.matches()) {
            return "姓名只允许输入汉字、字母";
        }

        return "";
    }


    /**
     * 联系人埋点
     *
     * @param pageInfo 页面信息
     * @param msg      日志描述
     * @param refer    上报refer
     */
    public static void contactLogger(PageInfo pageInfo, String msg, String refer) {
        // The texts must match checkContact's messages exactly.
        if ("姓名不能少于2个字".equals(msg)) {
            ZCMTrace.trace(pageInfo, "bjob_grzl_person_name_min", refer);
        } else if ("姓名不能多于6个字".equals(msg)) {
            ZCMTrace.trace(pageInfo, "bjob_grzl_person_name_max", refer);
        } else if ("姓名只允许输入汉字、字母".equals(msg)) {
            ZCMTrace.trace(pageInfo, "bjob_grzl_person_name_violatestr", refer);
        }
    }

    /**
     * 联系电话校验
     *
     * @param phoneNum 手机号码
     * @return 错误信息
     */
    public static String checkPhone(String phoneNum) {
        if (StringUtils.isNullOrEmpty(phoneNum)) {
            return "请输入联系电话";
        }
        Matcher m = exp8.matcher(phoneNum);
        if (!m.matches()) {
            return "请输入有效电话号码";
        }

        return "";
    }

    /**
     * 身份证号码校验
     *
     * @param identity 身份证号码 18位
     * @return 错误信息
     */
    public static String checkIDCardNum(String identity) {
        if (StringUtils.isNullOrEmpty(identity)) {
            return "请输入身份证号";
        }
        Matcher m = exp9.matcher(identity);
        if (!m.matches()) {
            return "请输入有效身份证号";
        }
        return "";
    }

    /**
     * 法人代表名字校验
     *
     * @param name 法人代表名字
     * @return 错误信息
     */
    public static String checkLegalName(String name) {
        if (StringUtils.isNullOrEmpty(name)) {
            return "请输入法人代表";
        }
        // Both rules return the same message; exp10 limits length to 2-6 characters, and exp11
        // allows ASCII letters, digits, underscore and CJK, so e.g. Ann Li fails exp11 on its
        // space.
        Matcher m = exp10.matcher(name);
        Matcher m1 = exp11.matcher(name);
        if (!m.matches()) {
            return "法人代表名字只能输入2-6个字";
        }
        if (!m1.matches()) {
            return "法人代表名字只能输入2-6个字";
        }
        return "";
    }

    /**
     * 营业执照注册号校验
     *
     * @param registerNumber 营业执照注册号
     * @return 错误信息
     */
    public static String checkRegisterNum(String registerNumber) {
        if (StringUtils.isNullOrEmpty(registerNumber)) {
            return "请输入营业执照注册号";
        }
        // One to 30 letters, digits or CJK characters; a hyphen or space fails.
        Matcher m = exp12.matcher(registerNumber);
        if (!m.matches()) {
            return "请输入正确的营业执照注册号";
        }
        return "";
    }

    /**
     * 身份别称校验
     */
    public static String checkIdentity(String identity) {
        if (StringUtils.isNullOrEmpty(identity)) {
            return "请输入职位/身份";
        }

        int length = identity.length();
        if (length < 2) {
            return "职位或身份不能少于2个字";
        }

        if (length > 7) {
            return "职位或身份不能多于7个字";
        }

        // Same character rule as the contact name, e.g. 经理 passes while HR-1 fails.
        Matcher matcher = exp7.matcher(identity);
        if (!matcher.matches()) {
            return "职位或身份只允许输入汉字、字母";
        }

        return "";
    }

    /**
     * 是否包含中文
     */
    public static boolean checkChinese(String string) {
        // Null or empty input gives false rather than an error message.
        if (StringUtils.isNullOrEmpty(string)) {
            return false;
        }
        Matcher matcher = exp14.matcher(string);
        return matcher.matches();
    }

    /**
     * 是否为纯字母
     */
    public static boolean checkLetter(String string) {
        if (StringUtils.isNullOrEmpty(string)) {
            return false;
        }
        Matcher matcher = exp16.matcher(string);
        return matcher.matches();
    }

    /**
     * 联系人身份别称日志记录
     *
     * @param pageInfo 页面信息
     * @param msg      日志描述
     * @param refer    上报refer
     */
    public static void identityLogger(PageInfo pageInfo, String msg, String refer) {
        if ("职位或身份不能少于2个字".equals(msg)) {
            ZCMTrace.trace(pageInfo, "bjob_grzl_person_identity_min", refer);
        } else if ("职位或身份不能多于7个字".equals(msg)) {
            ZCMTrace.trace(pageInfo, "bjob_grzl_person_identity_max", refer);
        } else if ("职位或身份只允许输入汉字、字母".equals(msg)) {
            ZCMTrace.trace(pageInfo, "bjob_grzl_person_identity_violatestr", refer);
        }
    }

}
