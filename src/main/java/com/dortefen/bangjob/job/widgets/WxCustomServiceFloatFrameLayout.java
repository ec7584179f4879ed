package com.dortefen.bangjob.job.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 新手引导页上的微信客服浮层容器
 */
public class WxCustomServiceFloatFrameLayout extends FrameLayout {

    public WxCustomServiceFloatFrameLayout(Context context) {
        super(context);
    }

    public WxCustomServiceFloatFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WxCustomServiceFloatFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
