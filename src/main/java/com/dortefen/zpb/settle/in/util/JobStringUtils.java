/*
 * Static string helpers for form and list text: extracting numbers, checking Chinese name and tag
 * lengths, wrapping a search match in a font tag, turning a JSON array string into a list, joining
 * non-empty pieces with a separator and converting HTML to styled text. For most of them, empty
 * strings are answered with an empty string, null or false instead of raising.
 */
package com.dortefen.zpb.settle.in.util;

import android.os.Build;
import android.text.Html;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;

public class JobStringUtils {

    public static String getNumbers(String text) {
        // Returns the first run of digits plus one optional trailing '+', e.g. "100+人" gives
        // "100+" and "1-10" gives "1"; with no digits the result is empty.
        Pattern p = Pattern.compile("(\\d+)[+]?");
        Matcher m = p.matcher(text);
        if (m.find()) {
            return m.group(0);
        }
        return "";
    }

    /**
     * 校验真实姓名更加真实
     *
     * @param inputStr 需要校验的姓名
     * @return 姓名是否合法
     */
    public static boolean isValidUserName(String inputStr) {
        if (TextUtils.isEmpty(inputStr)) {
            return false;
        }
        // Accepts two to four characters, each within the two CJK ideograph ranges in the pattern;
        // letters, digits and spaces fail.
        Pattern pattern = Pattern.compile("^[\u4e00-\u9fa5\uf900-\ufa2d]{2,4}$");
        return pattern.matcher(inputStr).matches();
    }

    public static boolean isValidListTag(String inputStr) {
        if (TextUtils.isEmpty(inputStr)) {
            return false;
        }
        // Uses the same character ranges as isValidUserName, but allows two to six characters.
        Pattern pattern = Pattern.compile("^[\u4e00-\u9fa5\uf900-\ufa2d]{2,6}$");
        return pattern.matcher(inputStr).matches();
    }


    /**
     * 高亮显示search部分
     *
     * @param originStr   原始字符串
     * @param searchStr   需要高亮的字符串
     * @param highBgColor 整体高亮颜色
     * @return
     */
    public static String getHighLightString(String originStr, String searchStr, String highBgColor) {
        String highLightStr;

        if (TextUtils.isEmpty(originStr)) {
            return "";
        } else {
            highLightStr = originStr;
        }

        if (TextUtils.isEmpty(searchStr) || TextUtils.isEmpty(highBgColor)) {
            return highLightStr;
        }

        String temStr;
        try {
            // searchStr is used as a regular expression and $0 reinserts the matched text, so only
            // the first match is wrapped, e.g. "Java开发" with "开发" and "#ff0000" gives "Java<font
            // color='#ff0000'>开发</font>". An invalid pattern is logged and the original text is
            // returned.
            temStr = highLightStr.replaceFirst(searchStr, "<font color='" + highBgColor + "'>$0</font>");
        } catch (Exception e) {
            JobLogger.INSTANCE.d("HighLightString", e.getMessage());
            temStr = highLightStr;
        }

        return temStr;
    }

    /**
     * 处理json数组字符串为list
     *
     * @param arrayString json数组字符串
     * @return
     */
    public static ArrayList<String> dealWithArrayString(String arrayString) {
        // Returns null for empty or malformed input; each element is read with getString.
        if (TextUtils.isEmpty(arrayString)) {
            return null;
        }

        try {
            JSONArray jsonArray = new JSONArray(arrayString);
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

    public static boolean isTrimEmpty(String text) {
        return TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim());
    }

    /**
     * @param concatStr 分割字符串
     * @param pieces    要被拼接的字符串数组
     * @return
     */

    public static String getStringWithSplit(String concatStr, String... pieces) {
        // Empty and null pieces are skipped, and each kept piece is followed by the separator. The
        // last separator is removed afterwards, e.g. ("/", "a", "", "b") builds "a/b/" and returns
        // "a/b".
        StringBuilder builder = new StringBuilder("");
        if (pieces != null && pieces.length > 0) {
            if (concatStr == null) {
                concatStr = "";
            }
            for (String piece : pieces) {
                if (!TextUtils.isEmpty(piece)) {
                    builder.append(piece);
                    builder.append(concatStr);
                }
            }
        }
        if (builder.length() > 0) {
            builder.delete(builder.length() - concatStr.length(), builder.length());
        }

        return builder.toString();
    }


    public static CharSequence fromHtml(String source) {
        if (TextUtils.isEmpty(source)) {
            return "";
        }
        try {
            // API 24 and up uses the mode-taking overload with legacy mode; parse errors give an
            // empty result.
            return Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(source);
        } catch (Exception ex) {
            JobLogger.INSTANCE.e(ex);
            return "";
        }
    }

    public static String getNonNullString(String str) {
        return str == null ? "" : str;

    }
}
