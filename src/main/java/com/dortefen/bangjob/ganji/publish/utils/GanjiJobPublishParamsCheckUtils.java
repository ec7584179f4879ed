/*
 * Static validators for job-publish form fields, plus a builder for the publish request
 * parameters. Each check method returns an empty string when the input passes, or a user-facing
 * message for the first rule it fails, so callers test for emptiness. The checks share no state
 * and can run in any order. checkJobInfo also shows a Crouton alert itself when its input is
 * empty. getParams copies a GanjiJobPublishVO into a map and drops empty values.
 */
package com.dortefen.bangjob.ganji.publish.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.dortefen.bangbang.uicomponents.crouton.Crouton;
import com.dortefen.bangbang.uicomponents.crouton.Style;
import com.dortefen.bangjob.App;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.rx.retrofit.RequestParams;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.ganji.publish.vo.GanjiJobPublishVO;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GanjiJobPublishParamsCheckUtils {
    /**
     * 职位名称检查
     */
    public static String checkJobName(String jobName) {
        String result = "";
        if (StringUtils.isNullOrEmpty(jobName)) {
            result = "请输入职位名称";
            return result;
        }


        // "." does not match line terminators, so a title with a newline fails; "销售经理" has 4
        // characters and passes the 4–18 range.
        Pattern expCharacter = Pattern.compile("^(.){4,18}$");
        // Allows word characters, the CJK range, half- and full-width parentheses, "+", "#" and
        // "/"; a space fails.
        Pattern expSpecials = Pattern.compile("^[\\w\\u4e00-\\u9fa5（）()\\+#/]*$");
        // Each alternative is wrapped in ".*" so a number anywhere in the title matches. For
        // example, "招聘13800000000" matches the mobile branch, and any run such as "2345678"
        // matches the landline branch.
        Pattern expPhoneNum = Pattern
                .compile("(^.*(0\\d{2,3})?-?([2-9]\\d{6,7})(-\\d{1,5})?.*$)|(^.*((\\(\\d{3}\\))|(\\d{0}))?(13|14|15|17|18|16|19)\\d{9}.*$)|(^.*(400|800)\\d{7}(-\\d{1,6})?.*$)|(^.*(95013)\\d{6,8}.*$)");
        // 验证以下情况：1.电话格式为xxxx-xxxxxxxx形式；2.电话格式为xxxx-xxxxxxx形式；3.电话格式为xxx-xxxxxxxx形式；
        // 4.电话格式为xxx-xxxxxxx形式； 5.手机号 13,14,15,16,17,18,19 + 其他9位的形式.6.KA商家电话格式为95013 + 6-8位数字；
        // 7.400开头或800开头；

        Matcher matCharacter = expCharacter.matcher(jobName);
        Matcher matSpecials = expSpecials.matcher(jobName);
        Matcher matPhoneNum = expPhoneNum.matcher(jobName);

        // Tests run in order (length, then characters, then phone), and only the first failure is
        // reported.
        if (!matCharacter.matches()) {
            result = "职位标题只能输入4-18个字";
        } else if (!matSpecials.matches()) {
            result = "职位标题不能输入特殊符号";
        } else if (matPhoneNum.matches()) {
            result = "职位标题不能输入电话";
        }

        return result;
    }

    /**
     * 职位简介检查
     */
    public static String checkJobInfo(String value, Activity mContext) {
        String result = "";
        if (StringUtils.isNullOrEmpty(value)) {
            // Only the empty case shows a Crouton here; the over-length message is returned
            // without being shown.
            result = mContext.getResources().getString(R.string.job_publish_info_info_pattern);
            Crouton.makeText(mContext, result, Style.ALERT).show();
            return result;
        }

        // 去除空白字符后再计算长度
        Pattern p = Pattern.compile("\\s*|\t|\r|\n");
        Matcher m = p.matcher(value);
        // The pattern's alternatives strip every whitespace run, so 2000 visible characters plus
        // any number of spaces or newlines still pass.
        String dest = m.replaceAll("");

        // Input made only of whitespace leaves dest empty and is accepted.
        if (!StringUtils.isNullOrEmpty(dest) && dest.length() > 2000) {
            result = "职位简介不能超过2000字，请勿输入电话/QQ等联系方式";
        }
        return result;
    }

    /**
     * 招聘人数
     */
    public static String checkperpleNumber(String verysimpleCount) {
        String result = "";
        if (TextUtils.isEmpty(verysimpleCount)) {
            result = "招聘人数不能是0或者负数";
            return result;
        }
        // "12" passes; "0", "05", "-3", "+3" and any non-digit text fail.
        Pattern numbers = Pattern.compile("^[1-9][0-9]*$"); // 大于0的正数

        Matcher a = numbers.matcher(verysimpleCount);

        if (!a.matches()) {
            result = "招聘人数不能是0或者负数";
        }

        return result;
    }

    /**
     * 公司或者店铺地址
     */
    public static String checkWorkPlace(String nworkPlace, int disChId,
                                        int circleId) {

        String result = "";
        if (StringUtils.isNullOrEmpty(nworkPlace)) {
            result = "请输入公司或店铺地址";
            return result;
        }

        int length = nworkPlace.length();

        // Length counts UTF-16 chars with bounds 7 and 40 inclusive. After that, the location
        // check fails only when both circleId and disChId are negative.
        if (length < 7) {
            result = "公司或店铺地址不能少于7个字";
        } else if (length > 40) {
            result = "公司或店铺地址不能多于40个字";
        } else if (circleId < 0 && disChId < 0) {
            result = App.getApp().getApplicationContext().getString(R.string.job_check_work_space_id_error);
        } else {
            return result;
        }
        return result;
    }

    /**
     * 公司或者店铺名称
     */
    public static String checkCompanyName(String companyname) {
        String result = "";
        if (StringUtils.isNullOrEmpty(companyname)) {
            result = "请输入公司或店铺名称";
            return result;
        }

        int length = companyname.length();

        if (length < 2) {
            result = "公司或店铺名称不能少于2个字";

        } else if (length > 50) {
            result = "公司或店铺名称不能多于50个字";

        } else {
            // Only letters, digits, CJK characters and half- or full-width parentheses are
            // allowed; spaces and punctuation fail.
            Pattern numbers = Pattern.compile("^[a-zA-Z0-9\\u4E00-\\u9FA5()（）]+$");

            Matcher a = numbers.matcher(companyname);

            if (!a.matches()) {
                result = "公司或店铺名称只允许输入汉字、字母、数字及括号";
            }

        }


        return result;
    }

    /**
     * 公司简介
     */
    public static String checkCompanyInfo(String companyInfo) {
        String result = "";
        if (StringUtils.isNullOrEmpty(companyInfo)) {
            result = "请输入公司简介";

            return result;
        }

        int length = companyInfo.length();

        // The range is 10 to 800 characters inclusive, with no character restriction.
        if (length < 10) {
            result = "公司简介不能少于10个字";
        } else if (length > 800) {
            result = "公司简介不能大于800个字";
        }

        return result;
    }

    /**
     * 姓名(中文，英文)
     */
    public static String checkContact(String name) {
        String result = "";
        if (StringUtils.isNullOrEmpty(name)) {
            result = "请输入姓名";
            return result;
        }

        int length = name.length();

        // The range is 2 to 6 characters inclusive, letters or CJK only, so "张三" passes and "A B"
        // fails on the space.
        if (length < 2) {
            result = "姓名不能少于2个字";
        } else if (length > 6) {
            result = "姓名不能多于6个字";
        } else {
            Pattern numbers = Pattern.compile("^[a-zA-Z\\u4e00-\\u9fa5]+$");

            Matcher a = numbers.matcher(name);

            if (!a.matches()) {
                result = "姓名只允许输入汉字、字母";
            }
        }
        return result;
    }

    /**
     * 检查联系电话
     */
    public static String checkPhone(String phoneNum) {
        String result = "";
        if (StringUtils.isNullOrEmpty(phoneNum)) {
            result = "请输入联系电话";
            return result;
        }

        // Same alternatives as the title check but anchored, so the whole input must be a number.
        // For example, "010-23456789" matches area code, dash and 8 digits; "13912345678" matches
        // the mobile branch; "4001234567" matches 400 plus 7 digits. A local part starting with 0
        // or 1 fails the landline branch.
        Pattern numbers = Pattern
                .compile("(^(0\\d{2,3})?-?([2-9]\\d{6,7})(-\\d{1,5})?$)|(^((\\(\\d{3}\\))|(\\d{0}))?(13|14|15|16|17|18|19)\\d{9}$)|(^(400|800)\\d{7}(-\\d{1,6})?$)|(^(95013)\\d{6,8}$)");
        // 验证以下情况：1.电话格式为xxxx-xxxxxxxx形式；2.电话格式为xxxx-xxxxxxx形式；3.电话格式为xxx-xxxxxxxx形式；
        // 4.电话格式为xxx-xxxxxxx形式； 5.手机号 13,14,15,16,17,18,19 + 其他9位的形式.6.KA商家电话格式为95013 + 6-8位数字；
        // 7.400开头或800开头；

        Matcher a = numbers.matcher(phoneNum);

        if (!a.matches()) {
            result = "请输入有效电话号码";
        }

        return result;
    }

    /**
     * 检查身份证号
     */
    public static String checkIDCardNum(String ID) {
        String result = "";
        if (StringUtils.isNullOrEmpty(ID)) {
            result = "请输入身份证号";

            return result;
        }

        // 前17位为数字，最后一位为数字或X
        Pattern numbers = Pattern
                .compile("^(\\d{6})(\\d{4})(\\d{2})(\\d{2})(\\d{3})([0-9]|X)$");

        Matcher a = numbers.matcher(ID);

        if (!a.matches()) {
            result = "请输入有效身份证号";
        }

        return result;
    }

    /**
     * 法人姓名检查
     */
    public static String checkLegalName(String value) {
        String result = "";

        if (StringUtils.isNullOrEmpty(value)) {
            result = "请输入法人代表";
            return result;
        }

        // Checks the length first and then the character set, returning on the first failure.
        // "\\w" also admits digits and underscore.
        Pattern expCharacter = Pattern.compile("^(.){2,6}$");
        Matcher matCharacter = expCharacter.matcher(value);
        if (!matCharacter.matches()) {
            result = "法人代表名字只能输入2-6个字";
            return result;
        }

        Pattern p = Pattern.compile("^[\\w\\d\\u4e00-\\u9fa5]*$");
        Matcher m = p.matcher(value);

        if (!m.matches()) {
            result = "法人代表名字只能输入2-6个字";
            return result;
        }

        return result;
    }

    /**
     * 注册号检查
     */
    public static String checkRegisterNum(String value) {
        String result = "";

        if (StringUtils.isNullOrEmpty(value)) {
            result = "请输入营业执照注册号";
            return result;
        }

        // Requires 1 to 30 letters, digits or CJK characters; spaces or dashes fail.
        Pattern p = Pattern.compile("^[a-zA-Z0-9\\u4e00-\\u9fa5]{1,30}$");
        Matcher m = p.matcher(value);
        if (!m.matches()) {
            result = "请输入正确的营业执照注册号";

        }

        return result;
    }

    /**
     * 职位或身份
     */
    public static String checkIdentity(String identity) {
        String result = "";
        if (StringUtils.isNullOrEmpty(identity)) {
            result = "请输入职位/身份";
            return result;
        }

        int length = identity.length();

        // The range is 2 to 7 characters inclusive, letters or CJK only.
        if (length < 2) {
            result = "职位或身份不能少于2个字";
        } else if (length > 7) {
            result = "职位或身份不能多于7个字";
        } else {
            Pattern numbers = Pattern.compile("^[a-zA-Z\\u4e00-\\u9fa5]+$");

            Matcher a = numbers.matcher(identity);

            if (!a.matches()) {
                result = "职位或身份只允许输入汉字、字母";
            }
        }

        return result;
    }

    /**
     * 设置发布接口参数
     *
     * @param data 发布数据
     * @return 接口参数
     */
    public static Map<String, String> getParams(GanjiJobPublishVO data) {
        RequestParams params = new RequestParams();
        // Values pass through String.valueOf. The null check on cityName keeps a null from turning
        // into the text "null", so setParams drops it instead.
        setParams(params, "district_id", String.valueOf(data.districtId));
        setParams(params, "street_id", String.valueOf(data.streetId));
        setParams(params, "city_id", String.valueOf(data.cityId));
        setParams(params, "city_name", data.cityName == null ? null : String.valueOf(data.cityName));
        setParams(params, "tag_id", String.valueOf(data.tagId));
        // category is always sent as "2", whatever the data holds.
        setParams(params, "category", "2");
        setParams(params, "major_id", String.valueOf(data.majorId));
        setParams(params, "title", data.title);
        setParams(params, "degree", String.valueOf(data.educationId));
        setParams(params, "work_years", String.valueOf(data.workYearId));
        setParams(params, "need_num", data.needNum);
        setParams(params, "price", String.valueOf(data.salaryId));
        setParams(params, "person", data.person);
        setParams(params, "description", data.description);
        setParams(params, "work_address", data.workAddress);
        setParams(params, "phone", data.phone);
        setParams(params, "yzcode", data.yzcode);
        setParams(params, "from_type", data.from_type);
        return params.params();
    }

    private static void setParams(RequestParams params, String key, String value) {
        // TextUtils.isEmpty treats null and "" alike, so such values leave no key in the request.
        if (!TextUtils.isEmpty(value)) {
            params.put(key, value);
        }
    }
}
