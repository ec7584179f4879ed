/*
 * Helpers that set TextView text and ignore a null view. setTextVisible also shows the view when
 * the text is non-empty and hides it when the text is null or empty.
 */
package com.dortefen.jobb.information.interview.utils;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

public class TextViewUtil {
    /**
     * 设置文本，控件为空时不处理
     * @param textView
     * @param charSequence
     */
    public static void setText(TextView textView, CharSequence charSequence) {
        if (textView == null) return;
        textView.setText(charSequence);
    }

    /**
     * 设置文本，若文本为空，则隐藏控件，否则显示控件
     * @param textView
     * @param charSequence
     */
    public static void setTextVisible(TextView textView, CharSequence charSequence) {
        if (textView == null) return;
        textView.setText(charSequence);
        // Uses GONE rather than INVISIBLE, so a hidden empty label takes no layout space.
        textView.setVisibility(TextUtils.isEmpty(charSequence) ? View.GONE : View.VISIBLE);
    }
}
