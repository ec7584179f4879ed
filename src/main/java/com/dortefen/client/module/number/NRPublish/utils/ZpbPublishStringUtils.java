/*
 * Stateless static helpers for the publish screens: pulling the first number out of text,
 * length-checked Chinese-only validation, regex-based highlight markup, JSON string-array parsing,
 * joining non-empty strings, and HTML-to-styled-text conversion across API levels. Several helpers
 * return an empty string, false or null for empty input instead of throwing.
 */
package com.dortefen.client.module.number.NRPublish.utils;

import android.os.Build;
import android.text.Html;
import android.text.TextUtils;

import com.dortefen.hrg.utils.log.Logger;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;

public class ZpbPublishStringUtils {

    //提取字符串中的数字
    public static String getNumbers(String content) {
        // group(0) keeps an optional trailing plus and only the first run of digits, e.g. "3+
        // years" gives "3+" and "ab12c34" gives "12".
        Pattern pattern = Pattern.compile("(\\d+)[+]?");
        Matcher matcher = pattern.matcher(content);
        if (matcher.find()){
            return matcher.group(0);
        }
        return "";
    }

    /**
     * 用户名校验 最少两个字，最多四个字
     * [\u4e00-\u9fa5]{2,4} 中文校验
     */
    public static boolean isValidUserName(String content){
        if(TextUtils.isEmpty(content)){
            return false;
        }else{
            // Anchored and limited to the CJK unified and compatibility ideograph ranges, so "张三"
            // passes while "张" or "张三A" fails.
            Pattern p = Pattern.compile("^[\u4E00-\u9FA5\uF900-\uFA2D]{2,4}$");
            Matcher m = p.matcher(content);
            return m.matches();
        }
    }

    /**
     * 用户岗位校验
     * 最少两个字,最多6个字,仅支持中文
     */
    public static boolean isValidListTag(String content){
        if(TextUtils.isEmpty(content)){
            return false;
        }else{
            // Same character ranges as the user-name check, but allowing two to six characters.
            Pattern p = Pattern.compile("^[\u4E00-\u9FA5\uF900-\uFA2D]{2,6}$");
            Matcher m = p.matcher(content);
            return m.matches();
        }
    }

    /**
     * 搜索关键字高亮显示
     */
    public static String getHighLightString(String content, String needHighLight, String highLightColor) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        String ss = content;
        if (!TextUtils.isEmpty(needHighLight) && !TextUtils.isEmpty(highLightColor)) {
            try {
                // needHighLight is read as a regex and only its first match is wrapped, with $0
                // reinserting the matched text. Invalid patterns are caught and logged, and the
                // content is then returned unchanged.
                ss = content.replaceFirst(needHighLight, "<font color='" + highLightColor + "'>$0</font>");
            } catch (Exception e) {
                Logger.d("HighLightString", e.getMessage());
            }
        }
        return ss;
    }

    /**
     * 解析字符串转换成json ["aaa","bbb"]
     */
    public static ArrayList<String> dealWithArrayString(String str) {
        if (TextUtils.isEmpty(str)) {
            // Empty input and malformed JSON both yield null, so callers must null-check rather
            // than expect an empty list.
            return null;
        }

        try {
            JSONArray jsonArray = new JSONArray(str);
            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                list.add(jsonArray.getString(i));
            }
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 检查是否为空字符串
     * @param str 需要检查的字符串
     * @return 是否为空
     */
    public static boolean isTrimEmpty(String str) {
        // Whitespace-only input such as "  " also counts as empty.
        return TextUtils.isEmpty(str) || TextUtils.isEmpty(str.trim());
    }

    /**
     * 获取分割后的字符串
     * @param split 分隔符
     * @param strings 需要合并的字符串
     */
    public static String getStringWithSplit(String split, String... strings) {
        StringBuilder sb = new StringBuilder("");
        if (strings != null && strings.length > 0) {
            split = split != null ? split : "";
            for (String str : strings) {
                if (TextUtils.isEmpty(str)) {
                    continue;
                }
                // Every kept string gets a separator, and the trailing one is cut below, e.g. "-"
                // with "a", "", "b" becomes "a-b".
                sb.append(str).append(split);
            }
        }
        if (sb.length() > 0) {
            sb.delete(sb.length() - split.length(), sb.length());
        }
        return sb.toString();
    }

    public static CharSequence fromHtml(String source) {
        if (TextUtils.isEmpty(source)) {
            return "";
        }

        CharSequence target = "";
        try {
            // API 24 added the flags overload; older versions fall back to the single-argument
            // form, and any exception leaves an empty result.
            if (Build.VERSION.SDK_INT >= 24) {
                target = Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
            }else {
                target = Html.fromHtml(source);
            }
        }catch (Exception e) {
            Logger.e(e);
        }

        return target;
    }

    public static String getNonNullString(String str) {
        return str == null ? "" : str;
    }
}
