/*
 * Validates the text fields of the job publishing, company and contact forms with static per-field
 * methods. Each validator returns an empty string when the value passes and otherwise the message
 * to show. Checks usually run as presence, then length, then a character pattern from the
 * precompiled static Patterns, and they stop at the first failure. The logger methods compare a
 * given message against fixed literals and send the ZCMTrace event tied to the one that matches.
 * Any other message, including empty or null, sends nothing. Only checkJobInfo shows a toast
 * itself, which is why it needs an Activity.
 */
package com.dortefen.bangjob.job.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.App;
import com.dortefen.bangjob.R;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.component.trace.ZCMTrace;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JobPublishParamsCheckUtils {

    private static Pattern exp = Pattern.compile("^[\\s\\S]{2,}$");
    private static Pattern exp1 = Pattern.compile("^(.){2,12}$");
    private static Pattern exp2 = Pattern.compile("^[\\w\\u4e00-\\u9fa5（）()\\+#/]*$");
    private static Pattern exp3 = Pattern.compile("^[a-zA-Z0-9]*$");
    private static Pattern exp4 = Pattern.compile("^[a-zA-Z0-9\\u4E00-\\u9FA5()（）]+$");
    /**
     * Used only to strip whitespace. The \s* alternative already covers tab, CR and LF, and its
     * empty matches change nothing under replaceAll.
     */
    private static Pattern exp5 = Pattern.compile("\\s*|\t|\r|\n");
    private static Pattern exp6 = Pattern.compile("^[0-9]*$");
    private static Pattern exp7 = Pattern.compile("^[a-zA-Z\\u4e00-\\u9fa5]+$");
    /**
     * Accepts four shapes. The first is an optional 0 plus 2 or 3 digits, an optional hyphen, a 7
     * or 8 digit number starting 2 to 9, and an optional hyphen extension of 1 to 5 digits. The
     * second is 11 digits starting 13 to 19, with an optional three-digit prefix in parentheses.
     * The third is 400 or 800 plus 7 digits, with an optional extension of 1 to 6 digits. The
     * fourth is 95013 followed by 6 to 8 digits.
     */
    private static Pattern exp8 = Pattern.compile("(^(0\\d{2,3})?-?([2-9]\\d{6,7})(-\\d{1,5})?$)|(^((\\(\\d{3}\\))|(\\d{0}))?(13|14|15|17|18|16|19)\\d{9}$)|(^(400|800)\\d{7}(-\\d{1,6})?$)|(^(95013)\\d{6,8}$)");
    /**
     * Matches exactly 18 characters: 17 digits in groups of 6, 4, 2, 2 and 3, then a digit or
     * uppercase X. A lowercase x does not match.
     */
    private static Pattern exp9 = Pattern.compile("^(\\d{6})(\\d{4})(\\d{2})(\\d{2})(\\d{3})([0-9]|X)$");
    private static Pattern exp10 = Pattern.compile("^(.){2,6}$");
    private static Pattern exp11 = Pattern.compile("^[\\w\\d\\u4e00-\\u9fa5]*$");
    private static Pattern exp12 = Pattern.compile("^[a-zA-Z0-9\\u4e00-\\u9fa5]{1,30}$");
    /**
     * Allows one or more CJK ideographs, word characters or the listed punctuation, such as . + -
     * 。 、 # () （） [] @ and /.
     */
    private static Pattern exp13 = Pattern.compile("^[\\u4e00-\\u9fa5\\w.+\\-。\\、_\\#\\(\\)\\（\\）\\[\\]\\@/]{1,}$");
    /**
     * Requires at least one ideograph in the range U+4E00 to U+9FA5 somewhere in the value. The
     * dot excludes line terminators, so a value containing a newline fails.
     */
    private static Pattern exp14 = Pattern.compile("^.*[\\u4e00-\\u9fa5]{1,}.*");

    /**
     * 校验职位名称
     *
     * @param jobName
     * @return
     */
    public static String checkJobName(String jobName) {
        if (StringUtils.isNullOrEmpty(jobName)) {
            return "请输入职位名称";
        } else {
            // Checks run in order: length 2 to 12 (exp1), then allowed characters (exp13), then at
            // least one CJK ideograph (exp14). "Java开发" passes, while "Java" clears the first two
            // checks and gets the Chinese-description message.
            Matcher m = exp1.matcher(jobName);
            Matcher m4 = exp13.matcher(jobName);
            Matcher m5 = exp14.matcher(jobName);
            if (!m.matches()) {
                return "职位名称只能输入2-12个字";
            } else if (!m4.matches()) {
                return "职位名称只能输入汉字、字母或数字";
            } else if (!m5.matches()) {
                return "请添加中文描述";
            } else {
                return "";
            }
        }
    }

    /**
     * 公司或店铺别名
     * @param alias
     * @return
     */
    public static String checkAlias(String alias) {
        if (StringUtils.isNullOrEmpty(alias)) {
            return "请输入公司或店铺别称";
        } else if (alias.length() < 2) {
            return "公司或店铺别称不能少于2个字";
        } else {
            return "";
        }
    }


    /**
     * 校验职位信息
     *
     * @param value
     * @param mContext
     * @return
     */
    public static String checkJobInfo(String value, Activity mContext) {
        if (StringUtils.isNullOrEmpty(value)) {
            // A null or empty value is the only case that shows a toast. The same resource text
            // that is shown is also returned as the error message.
            value = mContext.getResources().getString(R.string.job_publish_info_info_pattern);

            IMCustomToast.makeText(mContext, value, IMCustomToast.TYPE_FAIL).show();
            return value;
        } else {
            // Spaces, tabs and line breaks are removed before counting, so the 10 to 2000 limit
            // applies to the remaining characters. For example, "a b c d e f g h i" strips to 9
            // characters and gets the at-least-10 message.
            String dest = exp5.matcher(value).replaceAll("");
            if (StringUtils.isNullOrEmpty(dest)) {
                return "";
            } else {
                if (dest.length() < 10) {
                    return "请至少输入10个字";
                } else if (dest.length() > 2000) {
                    return "职位简介不能超过2000字，请勿输入电话/QQ等联系方式";
                } else {
                    return "";
                }
            }
        }
    }

    /**
     * 校验招聘人数
     *
     * @param num
     */
    public static String checkperpleNumber(String num) {
        if (StringUtils.isNullOrEmpty(num)) {
            return "请输入招聘人数";
        } else if ("若干".equals(num)) {
            return "";
        } else {
            Matcher m = exp6.matcher(num);
            // Accepts 1 to 3 digits that are not all zeros. "999" passes, while "00" and "1000"
            // fail.
            if (m.matches() && !num.matches("0+") && num.length() <= 3) {
                return "";
            } else {
                return "招聘人数只能输入1-999的阿拉伯数字或“若干”";
            }
        }
    }
    /**
     * 校验工作详细地址
     * @param address
     * @return
     */
    public static String checkWorkAddress(String address) {
        if (StringUtils.isNullOrEmpty(address)) {
            return "请输入详细地址";
        } else {
            int size = address.length();
            // Both bounds are inclusive: 4 and 50 characters pass, 3 or 51 fail.
            if (size < 4 || size > 50) {
                return "详细地址请填写4-50个字";
            } else {
                return "";
            }
        }
    }

    /**
     * 校验工作地点
     *
     * @param address
     * @param dispLocalId
     * @param circleId
     * @return
     */
    public static String checkWorkPlace(String address, int dispLocalId, int circleId) {
        String addressCheckValue = JobPublishParamsCheckUtils.checkWorkAddress(address);
        if (!TextUtils.isEmpty(addressCheckValue)) {
            return addressCheckValue;
        }
        return "";
    }

    public static String checkWorkArea(String areaStr){
        // Uses the application context from App rather than an Activity, so no Activity is needed.
        // Null and empty input both return the resource message.
        return TextUtils.isEmpty(areaStr)
                ? App.getApp().getApplicationContext().getString(R.string.job_check_work_area_empty_error) : "";
    }

    /**
     * 工作地点错误提示log上报
     *
     * @param check
     * @param type 职位类型
     */
    public static void workPlaceLogger(String check,String type){
        // Calling equals on the literal means a null check logs nothing instead of throwing. Only
        // these two exact texts send an event, with type passed as the third trace argument.
        if("公司或店铺地址不能少于4个字".equals(check)){
            // 详细地址不足4个字
            ZCMTrace.trace(null, "bjob_grzl_company_address_min",type);
        } else if("公司或店铺地址不能多于50个字".equals(check)){
            // 详细地址超过50个字提示
            ZCMTrace.trace(null, "bjob_grzl_company_address_max",type);
        }
    }

    /**
     * 校验企业名称
     *
     * @param companyname
     */
    public static String checkCompanyName(String companyname) {
        if (StringUtils.isNullOrEmpty(companyname)) {
            return "请输入公司或店铺名称";
        } else {
            String check;
            int size = companyname.length();
            // Checks length 2 to 50 first, then exp4, which allows letters, digits, CJK
            // ideographs and brackets.
            if (size < 2) {
                check = "公司或店铺名称不能少于2个字";
            } else if (size > 50) {
                check = "公司或店铺名称不能多于50个字";
            } else {
                // For example, "星光(北京)" passes, while "A&B店" passes the length test and then fails
                // on the &.
                Matcher m2 = exp4.matcher(companyname);
                if (!m2.matches()) {
                    check = "公司或店铺名称只允许输入汉字、字母、数字及括号";
                } else {
                    check = "";
                }
            }

            return check;
        }
    }
    /**
     * 新版校验企业名称
     *
     * @param companyname
     */
    public static String checkNewCompanyName(String companyname) {
        // Checks presence only, so a single character passes here but fails checkCompanyName.
        return StringUtils.isNullOrEmpty(companyname)?"请输入公司或店铺名称":"";
    }


    /**
     * 企业名称错误提示log上报
     *
     * @param check
     * @param type 职位类型
     */
    public static void companyNameLogger(String check,String type){
        // Each literal must equal the message checkCompanyName returns for that failure, or that
        // event is never sent.
        if("公司或店铺名称不能少于2个字".equals(check)){
            // 字数不足2个字
            ZCMTrace.trace(null, "bjob_grzl_company_name_min",type);
        } else if("公司或店铺名称不能多于50个字".equals(check)){
            // 字数超过50个字
            ZCMTrace.trace(null, "bjob_grzl_company_name_max",type);
        } else if("公司或店铺名称只允许输入汉字、字母、数字及括号".equals(check)){
            // 违法字符
            ZCMTrace.trace(null, "bjob_grzl_company_name_violatestr",type);
        }
    }

    /**
     * 校验姓名
     *
     * @param contact
     */
    public static String checkContact(String contact) {
        if (StringUtils.isNullOrEmpty(contact)) {
            return "请输入姓名";
        } else {
            String check;
            int size = contact.length();
            if (size < 2) {
                check = "姓名不能少于2个字";
            } else if (size > 6) {
                check = "姓名不能多于6个字";
            } else {
                // exp7 allows only ASCII letters and CJK ideographs, with no spaces or digits.
                // "张三" passes, while "张 三" and "Tom1" fail.
                Matcher m1 = exp7.matcher(contact);
                if (!m1.matches()) {
                    check = "姓名只允许输入汉字、字母";
                } else {
                    check = "";
                }
            }

            return check;
        }
    }

    /**
     * 校验姓名（最多12个字）
     *
     * @param contact
     */
    public static String newCheckContact(String contact) {
        if (StringUtils.isNullOrEmpty(contact)) {
            return "请输入姓名";
        } else {
            String check;
            int size = contact.length();
            if (size < 2) {
                check = "姓名不能少于2个字";
            } else if (size > 12) {
                check = "姓名不能多于12个字";
            } else {
                Matcher m1 = exp7.matcher(contact);
                if (!m1.matches()) {
                    check = "姓名只允许输入汉字、字母";
                } else {
                    check = "";
                }
            }

            return check;
        }
    }

    /**
     * 姓名错误提示log上报
     *
     * @param check
     * @param type 职位类型
     */
    public static void contactLogger(String check,String type){
        // The literals are the messages checkContact returns. Any other text logs nothing.
        if("姓名不能少于2个字".equals(check)){
            // 姓名不足2个字
            ZCMTrace.trace(null, "bjob_grzl_person_name_min",type);
        } else if("姓名不能多于6个字".equals(check)){
            // 姓名超过6个字
            ZCMTrace.trace(null, "bjob_grzl_person_name_max",type);
        } else if("姓名只允许输入汉字、字母".equals(check)){
            // 违法字符
            ZCMTrace.trace(null, "bjob_grzl_person_name_violatestr",type);
        }
    }

    /**
     * 校验联系电话
     *
     * @param phone
     */
    public static String checkPhone(String phone) {
        if (StringUtils.isNullOrEmpty(phone)) {
            return "请输入联系电话";
        } else {
            // For example, "13912345678" and "010-22345678" match, but "010-12345678" fails
            // because the 8-digit part must start with 2 to 9.
            Matcher m = exp8.matcher(phone);
            if (!m.matches()) {
                return "请输入有效电话号码";
            } else {
                return "";
            }
        }
    }

    /**
     * 校验身份证号
     *
     * @param num
     */
    public static String checkIDCardNum(String num) {
        if (StringUtils.isNullOrEmpty(num)) {
            return "请输入身份证号";
        } else {
            // "12345678901234567X" matches, while a 15-digit value or one ending in lowercase x
            // does not.
            Matcher m = exp9.matcher(num);
            if (!m.matches()) {

                return "请输入有效身份证号";
            } else {
                return "";
            }
        }
    }

    /**
     * 校验法定代表
     *
     * @param name
     */
    public static String checkLegalName(String name) {
        if (StringUtils.isNullOrEmpty(name)) {
            return "请输入法人代表";
        } else {
            // exp10 counts 2 to 6 characters, and exp11 allows letters, digits, underscore and CJK
            // ideographs. So "李四" passes and "李-四" fails the second test.
            Matcher m = exp10.matcher(name);
            Matcher m1 = exp11.matcher(name);

            if (!m.matches()) {
                return "法人代表名字只能输入2-6个字";
            } else if (!m1.matches()) {
                return "法人代表名字只能输入2-6个字";
            } else {
                return "";
            }
        }
    }

    /**
     * 校验注册号
     *
     * @param num
     */
    public static String checkRegisterNum(String num) {
        if (StringUtils.isNullOrEmpty(num)) {
            return "请输入营业执照注册号";
        } else {
            // exp12 allows 1 to 30 letters, digits or CJK ideographs, so a 31-character value or
            // one containing a hyphen fails.
            Matcher m = exp12.matcher(num);

            if (!m.matches()) {
                return "请输入正确的营业执照注册号";
            } else {
                return "";
            }
        }
    }

    /**
     * 校验招聘公司身份
     *
     * @param identity
     */
    public static String checkIdentity(String identity) {

        if (StringUtils.isNullOrEmpty(identity)) {
            return "请输入职位/身份";
        } else {
            String check;
            int size = identity.length();
            // Same steps as checkContact with a 7-character limit. "经理" passes, while "HR-经理"
            // fails on the hyphen.
            if (size < 2) {
                check = "职位或身份不能少于2个字";
            } else if (size > 7) {
                check = "职位或身份不能多于7个字";
            } else {
                Matcher m1 = exp7.matcher(identity);
                if (!m1.matches()) {
                    check = "职位或身份只允许输入汉字、字母";
                } else {
                    check = "";
                }
            }
            return check;
        }
    }

    /**
     * 身份错误提示log上报
     *
     * @param check
     * @param type 职位类型
     */
    public static void identityLogger(String check,String type){
        // The literals mirror checkIdentity's three failure messages. Passing "" or null sends
        // nothing.
        if("职位或身份不能少于2个字".equals(check)){
            // 字数不足2个字
            ZCMTrace.trace(null, "bjob_grzl_person_identity_min",type);
        } else if("职位或身份不能多于7个字".equals(check)){
            // 字数超过7个字
            ZCMTrace.trace(null, "bjob_grzl_person_identity_max",type);
        } else if("职位或身份只允许输入汉字、字母".equals(check)){
            // 违法字符
            ZCMTrace.trace(null, "bjob_grzl_person_identity_violatestr",type);
        }
    }
}
