/*
 * Null-safe text setters for TextView. setTextVisible also hides the view with GONE when the text
 * is null or empty and shows it otherwise.
 */
package com.dortefen.zpb.resume.util;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

public class TextViewUtil {

    public static void setText(TextView textView, CharSequence text){
        if(textView == null){
            return;
        }
        textView.setText(text);
    }

    /***
     * 先setText，然后在根据text的有效性决定是否显示这个view
     * @param textView
     * @param text
     */
    public static void setTextVisible(TextView textView, CharSequence text){
        if(textView == null){
            return;
        }
        textView.setText(text);
        textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

}
