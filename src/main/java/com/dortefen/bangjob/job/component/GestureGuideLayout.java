package com.dortefen.bangjob.job.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 简历详情左右滑动的手势引导层：由页面控制显示，点击后隐藏
 */
public class GestureGuideLayout extends RelativeLayout {

    public GestureGuideLayout(Context context) {
        super(context);
    }

    public GestureGuideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GestureGuideLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
