package com.dortefen.client.module.number.publish.utils;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

public class TextViewUtil {

    public static void setText(TextView textView, CharSequence text) {
        if (textView == null) {
            return;
        }
        textView.setText(text);
    }

    /**
     * 设置文字，文字为空时隐藏
     */
    public static void setTextVisible(TextView textView, CharSequence text) {
        if (textView == null) {
            return;
        }
        textView.setText(text);
        textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
