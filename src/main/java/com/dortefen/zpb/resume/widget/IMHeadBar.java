package com.dortefen.zpb.resume.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 简历模块页面的标题栏，同 uicomponents 的 IMHeadBar。
 */
public class IMHeadBar extends com.dortefen.bangbang.uicomponents.IMHeadBar {

    public IMHeadBar(Context context) {
        super(context);
    }

    public IMHeadBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
