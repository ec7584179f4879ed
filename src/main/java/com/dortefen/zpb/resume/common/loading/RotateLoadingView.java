package com.dortefen.zpb.resume.common.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ProgressBar;

/**
 * 旋转的加载图标
 */
public class RotateLoadingView extends ProgressBar implements ILoadingAnimation {

    private RotateAnimation mAnimation;

    public RotateLoadingView(Context context) {
        this(context, null);
    }

    public RotateLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void startAnimation() {
        if (mAnimation == null) {
            mAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            mAnimation.setDuration(1000);
            mAnimation.setRepeatCount(Animation.INFINITE);
            mAnimation.setInterpolator(new LinearInterpolator());
        }
        startAnimation(mAnimation);
    }

    @Override
    public void stopAnimation() {
        clearAnimation();
    }
}
