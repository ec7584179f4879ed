/*
 * A FrameLayout that keeps its parent-measured width and sets its height to 16/9 of that width,
 * forcing a portrait 9:16 box whatever height is offered.
 */
package com.dortefen.xxzl.camera2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PortraitFrameLayout extends FrameLayout {

    public PortraitFrameLayout(Context context) {
        super(context);
    }

    public PortraitFrameLayout(Context context,  AttributeSet attrs) {
        super(context, attrs);
    }

    public PortraitFrameLayout(Context context,  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        //按宽度强制9:16竖屏比例
        int with = Integer.parseInt(String.valueOf(width));
        // Dividing first truncates: width 1080 gives 120*16=1920, but width 1000 gives 111*16=1776
        // rather than 1777.
        with = with / 9 * 16;
        setMeasuredDimension(width, with);
    }


}
