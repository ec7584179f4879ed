package com.dortefen.zpb.resume.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

/**
 * 简历模块使用的lottie动画控件
 */
public class ZpbResumeLottieView extends LottieAnimationView {

    public ZpbResumeLottieView(Context context) {
        super(context);
    }

    public ZpbResumeLottieView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
