package com.dortefen.zpb.settle.in.common.view.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

/**
 * 入驻弹窗使用的 Lottie 动画视图。
 */
public class JobLottieView extends LottieAnimationView {

    public JobLottieView(Context context) {
        super(context);
    }

    public JobLottieView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JobLottieView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
