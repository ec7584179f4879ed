/*
 * Stateless string helpers: the first number in a text, checks that a name or tag is made only of
 * CJK ideographs, a highlighted first match in an HTML font tag, a JSON array as a list, joined
 * strings, parsed HTML, and null as empty text.
 */
package com.dortefen.zpb.resume.util;

import android.os.Build;
import android.text.Html;
import android.text.TextUtils;

import com.dortefen.hrg.utils.log.Logger;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;

public class ZpbResumeJobStringUtils {

    /**
     * Returns only the first run of digits, with one trailing "+" if present: "10+ years" gives
     * "10+", "3 to 5" gives "3", and text with no digit gives an empty string.
     */
    public static String getNumbers(String content) {
        Pattern pattern = Pattern.compile("(\\d+)([+]?)");
        Matcher matcher = pattern.matcher(content);
        while (matcher.find()) {
            return matcher.group(0);
        }
        return "";
    }


    /**
     * Matches only 2 to 4 characters, each in the ranges U+4E00 to U+9FA5 or U+F900 to U+FA2D; a
     * Latin letter, digit, space or a fifth character makes it fail.
     */
    public static boolean isValidUserName(String name) {
        if (TextUtils.isEmpty(name)) return false;
        String regEx_0 = "^[\u4e00-\u9fa5\uf900-\ufa2d]{2,4}$";
        Pattern p_0 = Pattern.compile(regEx_0);
        Matcher m_0 = p_0.matcher(name);
        return m_0.matches();
    }

    public static boolean isValidListTag(String name) {
        if (TextUtils.isEmpty(name)) return false;
        String regEx_0 = "^[\u4e00-\u9fa5\uf900-\ufa2d]{2,6}$";
        Pattern p_0 = Pattern.compile(regEx_0);
        Matcher m_0 = p_0.matcher(name);
        return m_0.matches();
    }


    public static String getHighLightString(String contentStr, String promptValue, String color) {
        if (StringUtils.isEmpty(contentStr)) {
            return "";
        }
        if (StringUtils.isEmpty(promptValue) || StringUtils.isEmpty(color)) {
            return contentStr;
        }
        try {
            // promptValue is read as a regular expression and only its first match is wrapped,
            // with $0 putting the matched text back: "Java dev", "Java" and "#f00" give "<font
            // color='#f00'>Java</font> dev". A pattern such as "a(b" throws, is logged, and the
            // text comes back unchanged.
            contentStr = contentStr.replaceFirst(promptValue, "<font color='" + color + "'>$0</font>");
        } catch (Exception e) {
            Logger.d("HighLightString", e.getMessage());
        }
        return contentStr;
    }

    /**
     * 转化String类型的Array为 ArrayList
     *
     * @return ArrayList
     */
    public static ArrayList<String> dealWithArrayString(String data) {
        // Empty input and invalid JSON both give null rather than an empty list; '["a","b"]' gives
        // a list of a and b.
        if (TextUtils.isEmpty(data)) return null;
        try {
            JSONArray array = new JSONArray(data);
            ArrayList<String> arrayList = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                arrayList.add(array.getString(i));
            }
            return arrayList;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

    }

    public static boolean isTrimEmpty(String src) {
        // trim drops only characters up to U+0020, so text made of full-width spaces is not
        // treated as empty.
        if (TextUtils.isEmpty(src) || TextUtils.isEmpty(src.trim())) {
            return true;
        }
        return false;
    }

    /**
     * 把多个字符串按照指定的格式拼接成一个字符串
     *
     * @param splitter 分隔符
     * @param strArr   多个字符串数组
     */
    public static String getStringWithSplit(String splitter, String... strArr) {

        StringBuilder result = new StringBuilder("");
        if (strArr == null || strArr.length <= 0) {
            return  result.toString();
        }

        if (splitter == null) {
            splitter = "";
        }

        for (String str : strArr) {
            if (!TextUtils.isEmpty(str)) {
                // Each non-empty item is followed by the splitter and the last one is cut off: "/"
                // with "a", null, "b" builds "a/b/" and returns "a/b".
                result.append(str).append(splitter);
            }
        }

        if (result.length() > 0) {
            result.delete(result.length() - splitter.length(), result.length());
        }

        return result.toString();
    }

    public static CharSequence fromHtml(String source) {

        if (StringUtils.isEmpty(source)) {
            return "";
        }
        CharSequence text = "";
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                text = Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
            } else {
                text = Html.fromHtml(source);
            }
        } catch (Exception e) {
            Logger.e(e);
        }

        return text;
    }

    /**
     * @description: 字符串去空处理
     * @param: [src]
     * @return: java.lang.String
     */
    public static String getNonNullString(String src) {
        return src == null ? "" : src;
    }
}
