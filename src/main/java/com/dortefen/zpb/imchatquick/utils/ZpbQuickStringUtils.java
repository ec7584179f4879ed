/*
 * String helpers for display text: pulling out a number, checking short CJK names and tags by
 * regex, wrapping a match in an HTML font tag, reading a JSON array of strings, joining non-empty
 * parts, and turning HTML into styled text across Android versions.
 */
package com.dortefen.zpb.imchatquick.utils;

import android.os.Build;
import android.text.Html;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;

public class ZpbQuickStringUtils {

    /**
     * 将一段字符串中的数字部分取出，若有“+”号一并包含在结果中。
     *
     * @param root 需要获取数字的字符串部分
     * @return 得到的数字字符串，如“123456”，“1000+”
     */
    public static String getNumbers(String root) {
        // Matches the first run of digits with at most one trailing plus; e.g. "over 1000+ users"
        // gives "1000+", "v2.5" gives "2", and text with no digit gives "".
        Pattern pattern = Pattern.compile("(\\d+)[+]?");
        Matcher matcher = pattern.matcher(root);
        if (matcher.find()) {
            return matcher.group(0);
        }
        return "";
    }


    /**
     * 判断字符串是中文的长度。指定长度）
     *
     * @param str 需要检查的字符串。
     * @return 如果字符串的长度为2-4个中文字符，将返回true；否则将返回false。
     */
    public static boolean isValidUserName(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        // The whole string must be 2 to 4 characters, each in U+4E00 to U+9FA5 or U+F900 to
        // U+FA2D; any letter, digit or space makes it fail.
        Pattern regex = Pattern.compile("^[\u4e00-\u9fa5\uf900-\ufa2d]{2,4}$");
        Matcher matcher = regex.matcher(str);
        return matcher.matches();
    }

    /**
     * 判断字符串是否为职位标签的样式
     *
     * @param str 字符串
     * @return 如果字符串是标签格式，返回真
     */
    public static boolean isValidListTag(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        // Same character ranges as isValidUserName, but 2 to 6 characters long.
        Pattern regex = Pattern.compile("^[\u4e00-\u9fa5\uf900-\ufa2d]{2,6}$");
        Matcher matcher = regex.matcher(str);
        return matcher.matches();
    }

    public static String getHighLightString(String word, String highLight, String highColor) {
        if (TextUtils.isEmpty(word)) {
            return "";
        }
        try {
            if (!TextUtils.isEmpty(highLight) && !TextUtils.isEmpty(highColor)) {
                // highLight is a regular expression and $0 reinserts the matched text, so only the
                // first match is wrapped; e.g. "hello world", "world", "#ff0000" gives "hello
                // <font color='#ff0000'>world</font>". An invalid pattern throws and leaves word
                // unchanged.
                word = word.replaceFirst(highLight, "<font color='" + highColor + "'>$0</font>");
            }
        } catch (Exception e) {

        }
        return word;
    }

    public static ArrayList<String> dealWithArrayString(String content) {
        if (TextUtils.isEmpty(content)) {
            // Null means empty input or text that does not parse as a JSON array; "[]" gives an
            // empty list instead.
            return null;
        }
        try {
            JSONArray array = new JSONArray(content);
            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                // A JSONException on any element discards the whole list and null is returned.
                list.add(array.getString(i));
            }
            return list;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * 检测string是否为空字符
     *
     * @param str 传入的字符串
     * @return 若字符为空则返回true
     */
    public static boolean isTrimEmpty(String str) {
        // True for null, "" and whitespace-only strings such as "  ".
        return TextUtils.isEmpty(str) ? true :
                TextUtils.isEmpty(str.trim()) ? true : false;
    }

    /**
     * 返回以指定的字符分割的字符串拼接的字符串。
     *
     * @param split   被分割的字符
     * @param strings 需要拼接的字符串，如果为null或者长度为空，返回空字符串
     * @return 拼接的字符串
     */
    public static String getStringWithSplit(String split, String... strings) {
        StringBuilder sb = new StringBuilder("");
        if (strings != null && strings.length > 0) {
            if (split == null) {
                split = "";
            }
            // Null and empty parts are skipped, so no doubled separators appear; e.g. split ","
            // with "a", null, "b" builds "a,b," before the trailing separator is cut.
            for (String str : strings) {
                if (!TextUtils.isEmpty(str)) {
                    sb.append(str);
                    sb.append(split);
                }
            }
        }
        if (sb.length() > 0) {
            // Reached only after something was appended, which also means a null split was already
            // replaced by "", so this removes exactly the last separator.
            sb.delete(sb.length() - split.length(), sb.length());
        }
        return sb.toString();
    }

    public static CharSequence fromHtml(String text) {
        if(TextUtils.isEmpty(text)) {
            return "";
        }
        CharSequence toHtml = "";
        try {
            // API 24 and later take a mode flag, and FROM_HTML_MODE_LEGACY matches what the
            // one-argument call does on older versions.
            toHtml = Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(text);
        }catch (Exception e) {
            toHtml = "";
        }
        return toHtml;
    }

    public static String getNonNullString(String value) {
        return value == null ? "" : value;
    }

}
