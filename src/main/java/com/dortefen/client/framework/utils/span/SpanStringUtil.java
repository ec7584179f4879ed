/*
 * Builds a SpannableString in which a centered drawable icon takes the place of a leading blank in
 * front of the title text.
 */
package com.dortefen.client.framework.utils.span;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;

import com.dortefen.bangbang.uicomponents.utils.ScreenUtils;

public class SpanStringUtil {
    public static final String TAG = SpanStringUtil.class.getSimpleName();


    //创建 title图标前置的 String
    public static SpannableString createImageSpanString(Context context,String title,int drawId){
        // Two spaces are prefixed so that index 0 can carry the image while index 1 stays as a gap
        // before the title; for example, "Jobs" becomes "  Jobs", which has length 6.
        String temp = "  "+title;
        SpannableString sp = new SpannableString(temp);
        CenterImageSpan imageSpan = new CenterImageSpan(context,drawId);
        imageSpan.setAlign(CenterImageSpan.Align.CENTER).setDrawableSize(0).setTextSize(ScreenUtils.sp2px(14));
        // The span covers only [0,1) and is exclusive at both ends, so text inserted at either
        // edge does not join the icon span.
        sp.setSpan(imageSpan,0,1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }
}
