package com.dortefen.jobb.position.share.lottie;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

/**
 * 分享页使用的lottie动画控件
 */
public class ZpbPositionLottieView extends LottieAnimationView {

    public ZpbPositionLottieView(Context context) {
        super(context);
    }

    public ZpbPositionLottieView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZpbPositionLottieView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
