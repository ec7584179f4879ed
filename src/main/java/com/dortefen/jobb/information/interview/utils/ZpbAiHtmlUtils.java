/*
 * Parses an HTML string into styled text. It uses the flagged Html.fromHtml overload on Android N
 * and later and the single-argument overload before that.
 */
package com.dortefen.jobb.information.interview.utils;

import android.os.Build;
import android.text.Html;
import android.text.TextUtils;

public class ZpbAiHtmlUtils {

    /**
     * 兼容SDK版本的fromHtml方法
     *
     * @param source html字符串
     * @return 解析后对应的CharSequence
     */
    public static CharSequence fromHtml(String source) {
        // Null or empty input returns an empty string without any parsing.
        if (TextUtils.isEmpty(source)) {
            return "";
        }

        // Stays as the empty string if parsing throws, so callers get an empty result instead of
        // an exception.
        CharSequence result = "";
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                result = Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
            } else {
                result = Html.fromHtml(source);
            }
        } catch (Exception ignore) {
        }
        return result;
    }

}
