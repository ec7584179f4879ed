/*
 * Null-tolerant helpers for setting TextView text; one also hides the view when the text is null
 * or empty.
 */
package com.dortefen.zpb.settle.in.util;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

public class TextViewUtil {

    public static void setText(TextView textView, CharSequence text) {
        if (textView == null) return;
        textView.setText(text);
    }

    public static void setTextVisible(TextView textView, CharSequence text) {
        if (textView == null) return;
        textView.setText(text);
        // GONE rather than INVISIBLE, so an empty label frees its layout space.
        textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
