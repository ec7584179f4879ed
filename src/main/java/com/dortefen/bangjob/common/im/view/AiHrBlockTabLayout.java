package com.dortefen.bangjob.common.im.view;

import android.content.Context;
import android.util.AttributeSet;

import com.dortefen.bangjob.common.view.observablesscrollview.SlidingTabLayout;

/**
 * AI HR 介绍页的功能 tab
 */
public class AiHrBlockTabLayout extends SlidingTabLayout {
    public AiHrBlockTabLayout(Context context) {
        super(context);
    }

    public AiHrBlockTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AiHrBlockTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
