/*
 * Colours every match of a regular expression in a string with one foreground colour and returns
 * the styled text.
 */
package com.dortefen.zpb.settle.in.util;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JobTextUtils {

    public static SpannableStringBuilder highlight(@NonNull String text, @NonNull String regex, @ColorInt int color) {
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        // An invalid pattern is caught and logged, and the text comes back unstyled.
        try {
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(style);
            while (matcher.find()) {
                // Each match gets its own span instance, since setting the same span object again
                // would move it rather than add it.
                style.setSpan(new ForegroundColorSpan(color), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e) {
            JobLogger.INSTANCE.e(e);
        }
        return style;
    }
}
