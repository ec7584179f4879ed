package com.dortefen.loginsdk.views.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * 请求中的遮罩：stateToLoading 显示并拦截点击，stateToNormal 隐藏
 */
public class RequestLoadingView extends FrameLayout {

    public RequestLoadingView(Context context) {
        this(context, null);
    }

    public RequestLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setClickable(true);
    }

    public void stateToLoading() {
        setVisibility(VISIBLE);
    }

    public void stateToNormal() {
        setVisibility(GONE);
    }

    public boolean isLoading() {
        return getVisibility() == VISIBLE;
    }
}
