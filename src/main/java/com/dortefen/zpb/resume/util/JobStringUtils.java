/*
 * String helpers: extracting the first number, checking Chinese-only names and tags, wrapping a
 * keyword in an HTML font tag, and splitting a JSON array string into a list. Others join strings
 * with a separator and parse HTML into styled text. getHighLightString returns HTML markup, which
 * fromHtml can turn into a CharSequence for display.
 */
package com.dortefen.zpb.resume.util;

import android.os.Build;
import android.text.Html;
import android.text.TextUtils;

import com.dortefen.hrg.utils.log.Logger;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;

public class JobStringUtils {
    /**
     * Returns the first run of digits plus a directly following "+", if any. For example "over 10+
     * years" gives "10+", "5 to 8" gives "5", and text without digits gives "".
     */
    public static String getNumbers(String content) {
        Pattern pattern = Pattern.compile("(\\d+)[+]?");
        Matcher matcher = pattern.matcher(content);
        if (matcher.find()) {
            return matcher.group(0);
        }
        return "";
    }

    /**
     * Accepts only 2 to 4 characters, all from the ranges U+4E00–U+9FA5 or U+F900–U+FA2D; letters,
     * digits and spaces fail.
     */
    public static boolean isValidUserName(final String name) {
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        String regex = "^[\u4E00-\u9FA5\uF900-\uFA2D]{2,4}$";
        return Pattern.compile(regex).matcher(name).matches();
    }

    /**
     *自定义标签只能是中文，字数最少2个，最多6个
     */
    public static boolean isValidListTag(final String name) {
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        String regex = "^[\u4E00-\u9FA5\uF900-\uFA2D]{2,6}$";
        return Pattern.compile(regex).matcher(name).matches();
    }

    /**
     * 高亮keyword
     */
    public static String getHighLightString(String strText, String keyword, String colorValue){
        if(TextUtils.isEmpty(strText)){
            return "";
        }
        if(TextUtils.isEmpty(keyword) || TextUtils.isEmpty(colorValue)){
            return strText;
        }
        try{
            // keyword is used as a regular expression in replaceFirst, so only the first match is
            // wrapped, and $0 puts the matched text back inside the tag. A keyword that is not a
            // valid pattern is logged and the text comes back unchanged.
            strText = strText.replaceFirst(keyword, "<font color='" + colorValue + "'>" + "$0" +"</font>");
        }catch (Exception e){
            Logger.d("HighLightString", e.getMessage());
        }
        return strText;
    }


    /**
     * string 是jsonarray类型的字符串数据
     * @param string
     * @return
     */
    public  static ArrayList<String> dealWithArrayString(String string){
        // Returns null for empty input or text that is not a JSON array, and an empty list for
        // "[]".
        if(TextUtils.isEmpty(string)){
            return null;
        }
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(string);
            ArrayList<String> arrayList = new ArrayList<>();
            for(int i = 0; i < jsonArray.length(); i++){
                arrayList.add(jsonArray.getString(i));
            }
            return arrayList;
        } catch (JSONException e) {
            e.printStackTrace();
        }
       return null;
    }

    public static boolean isTrimEmpty(String string){
        // True for null, "" or text made only of characters that String.trim removes, such as "
        // ".
        return TextUtils.isEmpty(string) || TextUtils.isEmpty(string.trim());
    }


    /**
     * Each non-empty part is followed by the separator, and the last separator is cut off
     * afterwards; e.g. ("/", "a", null, "b") gives "a/b". A null separator becomes "" before use.
     * When strings is null the builder stays empty, so the cut is skipped.
     */
    public static String getStringWithSplit(String splitPart, String... strings) {
        StringBuilder builder = new StringBuilder("");
        if(strings != null && strings.length > 0){
            if(splitPart == null){
                splitPart = "";
            }
            for(String temp : strings){
                if(!TextUtils.isEmpty(temp)){
                    builder.append(temp);
                    builder.append(splitPart);
                }
            }
        }

        if (builder.length() > 0) {
            builder.delete(builder.length() - splitPart.length(), builder.length());
        }
        return builder.toString();
    }

    public static CharSequence fromHtml(String html) {
        CharSequence sequence = "";
        if (TextUtils.isEmpty(html)) {
            return sequence;
        }
        try {
            // API 24 and later take a mode flag, and FROM_HTML_MODE_LEGACY matches the older
            // one-argument call. Parse errors are logged and "" is returned.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // SDK>=24
                sequence = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
            } else {
                sequence = Html.fromHtml(html);
            }
        } catch (Exception e) {
            Logger.e(e);
        }
        return sequence;
    }

    /**
     * 获取传入字符串 若为null则返回空串
     * @param param
     * @return
     */
    public static String getNonNullString(String param){
        return param == null ? "" : param;
    }
}
