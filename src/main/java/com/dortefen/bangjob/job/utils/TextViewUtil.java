/*
 * Null-tolerant helpers that set a TextView's text, optionally hiding the view when there is
 * nothing to show.
 */
package com.dortefen.bangjob.job.utils;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

public class TextViewUtil {


    public static void setText(TextView textView, CharSequence text) {
        if (textView == null) return;
        textView.setText(text);
    }


    /**
     * Null or empty text leaves the view GONE; anything else makes it VISIBLE.
     */
    public static void setTextVisible(TextView textView, CharSequence text) {
        if (textView == null) return;
        textView.setText(text);
        textView.setVisibility(TextUtils.isEmpty(text)? View.GONE :View.VISIBLE);
    }
}
