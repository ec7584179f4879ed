package com.dortefen.loginsdk.views.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * 盖在登录内容上的加载层：居中转圈，显示时拦下点击
 */
public class NativeLoadingLayout extends FrameLayout {

    public NativeLoadingLayout(Context context) {
        this(context, null);
    }

    public NativeLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
